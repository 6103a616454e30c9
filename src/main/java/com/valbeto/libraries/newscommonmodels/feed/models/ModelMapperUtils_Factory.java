/*
 * Produces ModelMapperUtils objects bound to a DateFormatter. Each get() pulls the formatter from
 * the stored Provider and passes it to the static newInstance, which does the construction.
 */
package com.valbeto.libraries.newscommonmodels.feed.models;

import app.date.DateFormatter;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ModelMapperUtils_Factory implements Factory<ModelMapperUtils> {
  /**
   * Held for the factory's lifetime and read again on every get().
   */
  private final Provider<DateFormatter> dateFormatterProvider;

  public ModelMapperUtils_Factory(Provider<DateFormatter> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public ModelMapperUtils get() {
    return newInstance(dateFormatterProvider.get());
  }

  public static ModelMapperUtils_Factory create(Provider<DateFormatter> dateFormatterProvider) {
    return new ModelMapperUtils_Factory(dateFormatterProvider);
  }

  public static ModelMapperUtils newInstance(DateFormatter dateFormatter) {
    return new ModelMapperUtils(dateFormatter);
  }
}
