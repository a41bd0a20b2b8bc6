/*
 * Supplies the Gson instance, which depends on the two Date adapters. The factory holds the module
 * and one Provider for each adapter. On get() it resolves the deserializer first, then the
 * serializer, and passes both to GsonModule.provideGson. That method registers them on a
 * GsonBuilder. The adapters must therefore be resolvable wherever Gson is requested.
 */
package ru.caltero.general.di.modules;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Date;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GsonModule_ProvideGsonFactory implements Factory<Gson> {
  private final GsonModule module;

  private final Provider<JsonDeserializer<Date>> dateDeserializerProvider;

  private final Provider<JsonSerializer<Date>> dateSerializerProvider;

  public GsonModule_ProvideGsonFactory(GsonModule module,
      Provider<JsonDeserializer<Date>> dateDeserializerProvider,
      Provider<JsonSerializer<Date>> dateSerializerProvider) {
    this.module = module;
    this.dateDeserializerProvider = dateDeserializerProvider;
    this.dateSerializerProvider = dateSerializerProvider;
  }

  @Override
  public Gson get() {
    // Both adapter providers are queried on every call. Any caching comes from the providers
    // handed in, not from this class.
    return provideGson(module, dateDeserializerProvider.get(), dateSerializerProvider.get());
  }

  public static GsonModule_ProvideGsonFactory create(GsonModule module,
      Provider<JsonDeserializer<Date>> dateDeserializerProvider,
      Provider<JsonSerializer<Date>> dateSerializerProvider) {
    return new GsonModule_ProvideGsonFactory(module, dateDeserializerProvider, dateSerializerProvider);
  }

  public static Gson provideGson(GsonModule instance, JsonDeserializer<Date> deserializer,
      JsonSerializer<Date> serializer) {
    // The static entry point lets callers that already hold both adapters build Gson without
    // provider objects. It throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGson(deserializer, serializer));
  }
}
