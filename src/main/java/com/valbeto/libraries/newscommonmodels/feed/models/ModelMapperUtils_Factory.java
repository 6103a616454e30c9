/*
 * Produces ModelMapperUtils objects bound to a DateFormatter. Each get() pulls the formatter from
 * the stored a_2 and passes it to the static newInstance, which does the construction.
 */
package com.valbeto.libraries.newscommonmodels.feed.models;

import app.date.DateFormatter;

import jv.a_2;

import injection.d_2;

public final class ModelMapperUtils_Factory implements d_2<ModelMapperUtils> {
  /**
   * Held for the factory's lifetime and read again on every get().
   */
  private final a_2<DateFormatter> dateFormatterProvider;

  public ModelMapperUtils_Factory(a_2<DateFormatter> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public ModelMapperUtils get() {
    return newInstance(dateFormatterProvider.get());
  }

  public static ModelMapperUtils_Factory create(a_2<DateFormatter> dateFormatterProvider) {
    return new ModelMapperUtils_Factory(dateFormatterProvider);
  }

  public static ModelMapperUtils newInstance(DateFormatter dateFormatter) {
    return new ModelMapperUtils(dateFormatter);
  }
}
