/*
 * Fills four fields of an existing NewsDetailFragment rather than constructing one: a
 * ViewModelProvider.Factory and three date or time formatters. injectMembers() asks each provider
 * once and writes the result through a matching static inject method, always in the same order:
 * view model factory, relative time formatter, feed-blog formatter, then display date formatter.
 * The fields are assigned directly, so they must stay non-private and visible from this package.
 * Until injectMembers() has run on an instance, none of these fields holds an injected value.
 */
package com.valbeto.features.newsfeed.detail.ui;

import androidx.lifecycle.ViewModelProvider;

import app.date.DisplayDateFormatter;

import app.device.MarathiDateFormatter;

import app.device.RelativeTimeFormatter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NewsDetailFragment_MembersInjector implements MembersInjector<NewsDetailFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RelativeTimeFormatter> relativeTimeFormatterProvider;

  /**
   * This provider yields a MarathiDateFormatter, which lands in the fragment field
   * feedBlogRelativeTimeFormatter; the declared type, not the name, decides which binding is used.
   */
  private final Provider<MarathiDateFormatter> feedBlogRelativeTimeFormatterProvider;

  private final Provider<DisplayDateFormatter> displayDateFormatterProvider;

  public NewsDetailFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RelativeTimeFormatter> relativeTimeFormatterProvider,
      Provider<MarathiDateFormatter> feedBlogRelativeTimeFormatterProvider,
      Provider<DisplayDateFormatter> displayDateFormatterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.relativeTimeFormatterProvider = relativeTimeFormatterProvider;
    this.feedBlogRelativeTimeFormatterProvider = feedBlogRelativeTimeFormatterProvider;
    this.displayDateFormatterProvider = displayDateFormatterProvider;
  }

  public static MembersInjector<NewsDetailFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RelativeTimeFormatter> relativeTimeFormatterProvider,
      Provider<MarathiDateFormatter> feedBlogRelativeTimeFormatterProvider,
      Provider<DisplayDateFormatter> displayDateFormatterProvider) {
    return new NewsDetailFragment_MembersInjector(viewModelFactoryProvider, relativeTimeFormatterProvider, feedBlogRelativeTimeFormatterProvider, displayDateFormatterProvider);
  }

  /**
   * Calling this twice on one fragment asks every provider again and overwrites all four fields
   * with the new results.
   */
  @Override
  public void injectMembers(NewsDetailFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRelativeTimeFormatter(instance, relativeTimeFormatterProvider.get());
    injectFeedBlogRelativeTimeFormatter(instance, feedBlogRelativeTimeFormatterProvider.get());
    injectDisplayDateFormatter(instance, displayDateFormatterProvider.get());
  }

  /**
   * These static setters let a caller fill one field by hand with a value it already holds,
   * without going through any provider.
   */
  public static void injectViewModelFactory(NewsDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRelativeTimeFormatter(NewsDetailFragment instance,
      RelativeTimeFormatter relativeTimeFormatter) {
    instance.relativeTimeFormatter = relativeTimeFormatter;
  }

  public static void injectFeedBlogRelativeTimeFormatter(NewsDetailFragment instance,
      MarathiDateFormatter feedBlogRelativeTimeFormatter) {
    instance.feedBlogRelativeTimeFormatter = feedBlogRelativeTimeFormatter;
  }

  public static void injectDisplayDateFormatter(NewsDetailFragment instance,
      DisplayDateFormatter displayDateFormatter) {
    instance.displayDateFormatter = displayDateFormatter;
  }
}
