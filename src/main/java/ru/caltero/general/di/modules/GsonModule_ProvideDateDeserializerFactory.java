/*
 * Supplies the Date JsonDeserializer by calling GsonModule.provideDateDeserializer. get() and the
 * static helper share this path, and create() only stores the module. The factory itself keeps no
 * instance.
 */
package ru.caltero.general.di.modules;

import com.google.gson.JsonDeserializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Date;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GsonModule_ProvideDateDeserializerFactory implements Factory<JsonDeserializer<Date>> {
  private final GsonModule module;

  public GsonModule_ProvideDateDeserializerFactory(GsonModule module) {
    this.module = module;
  }

  @Override
  public JsonDeserializer<Date> get() {
    return provideDateDeserializer(module);
  }

  public static GsonModule_ProvideDateDeserializerFactory create(GsonModule module) {
    return new GsonModule_ProvideDateDeserializerFactory(module);
  }

  public static JsonDeserializer<Date> provideDateDeserializer(GsonModule instance) {
    // A null return from the module triggers an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideDateDeserializer());
  }
}
