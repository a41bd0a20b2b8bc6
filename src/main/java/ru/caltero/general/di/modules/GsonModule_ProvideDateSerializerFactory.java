/*
 * Supplies the Date JsonSerializer from GsonModule.provideDateSerializer. An instance made by
 * create() forwards get() to the static helper, which calls the module each time it runs.
 */
package ru.caltero.general.di.modules;

import com.google.gson.JsonSerializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Date;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GsonModule_ProvideDateSerializerFactory implements Factory<JsonSerializer<Date>> {
  private final GsonModule module;

  public GsonModule_ProvideDateSerializerFactory(GsonModule module) {
    this.module = module;
  }

  @Override
  public JsonSerializer<Date> get() {
    return provideDateSerializer(module);
  }

  public static GsonModule_ProvideDateSerializerFactory create(GsonModule module) {
    return new GsonModule_ProvideDateSerializerFactory(module);
  }

  public static JsonSerializer<Date> provideDateSerializer(GsonModule instance) {
    // Throws rather than returning null when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideDateSerializer());
  }
}
