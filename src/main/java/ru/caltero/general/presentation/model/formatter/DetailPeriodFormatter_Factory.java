/*
 * Dagger factory that makes a new DetailPeriodFormatter on each get(), while create() always hands
 * back one shared factory instance.
 */
package ru.caltero.general.presentation.model.formatter;

import dagger.internal.Factory;

public final class DetailPeriodFormatter_Factory implements Factory<DetailPeriodFormatter> {
  @Override public DetailPeriodFormatter get() {
    return newInstance();
  }

  public static DetailPeriodFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DetailPeriodFormatter newInstance() {
    return new DetailPeriodFormatter();
  }

  /**
   * The nested holder class delays building the shared factory until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final DetailPeriodFormatter_Factory INSTANCE = new DetailPeriodFormatter_Factory();
  }
}
