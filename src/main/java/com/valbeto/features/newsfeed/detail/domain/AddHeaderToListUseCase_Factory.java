/*
 * Builds AddHeaderToListUseCase from a MarathiDateFormatter and a CoroutineDispatcher. Both come
 * from providers that are resolved only when get() runs, and the values are passed through
 * newInstance to the constructor.
 */
package com.valbeto.features.newsfeed.detail.domain;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import app.device.MarathiDateFormatter;

import dagger.internal.Factory;

public final class AddHeaderToListUseCase_Factory implements Factory<AddHeaderToListUseCase> {
  /**
   * Supplies the MarathiDateFormatter, the first constructor argument.
   */
  private final Provider<MarathiDateFormatter> feedBlogRelativeTimeFormatterProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public AddHeaderToListUseCase_Factory(
      Provider<MarathiDateFormatter> feedBlogRelativeTimeFormatterProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.feedBlogRelativeTimeFormatterProvider = feedBlogRelativeTimeFormatterProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  /**
   * Resolves the formatter first and the dispatcher second, then builds a new use case on every
   * call.
   */
  @Override
  public AddHeaderToListUseCase get() {
    return newInstance(feedBlogRelativeTimeFormatterProvider.get(), coroutineDispatcherProvider.get());
  }

  public static AddHeaderToListUseCase_Factory create(
      Provider<MarathiDateFormatter> feedBlogRelativeTimeFormatterProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new AddHeaderToListUseCase_Factory(feedBlogRelativeTimeFormatterProvider, coroutineDispatcherProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static AddHeaderToListUseCase newInstance(
      MarathiDateFormatter feedBlogRelativeTimeFormatter, CoroutineDispatcher coroutineDispatcher) {
    return new AddHeaderToListUseCase(feedBlogRelativeTimeFormatter, coroutineDispatcher);
  }
}
