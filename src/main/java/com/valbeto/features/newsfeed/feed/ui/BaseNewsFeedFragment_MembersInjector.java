/*
 * Fills the injectable fields of a BaseNewsFeedFragment that already exists: a view-model factory,
 * two date formatters, an impression tracker and an image loader. injectMembers fetches one value
 * from each provider and writes it through a static setter. The setters are public, so a single
 * field can be set without the other four. Fields are assigned directly, so they must be visible
 * from this package, and they stay empty until injection runs, which means the fragment must not
 * read them before then.
 */
package com.valbeto.features.newsfeed.feed.ui;

import androidx.lifecycle.ViewModelProvider;

import com.valbeto.libraries.impressiontracking.ImpressionTracker;

import dagger.MembersInjector;

import app.date.DisplayDateFormatter;

import app.device.MarathiDateFormatter;

import app.imageloader.ImageLoader;

import javax.inject.Provider;

public final class BaseNewsFeedFragment_MembersInjector implements MembersInjector<BaseNewsFeedFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The field name and its type differ: it holds a MarathiDateFormatter provider, whose value is
   * written to the fragment's feedBlogRelativeTimeFormatter field.
   */
  private final Provider<MarathiDateFormatter> feedBlogRelativeTimeFormatterProvider;

  private final Provider<DisplayDateFormatter> displayDateFormatterProvider;

  private final Provider<ImpressionTracker> impressionTrackerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Only stores the providers, and nothing is resolved until injectMembers runs.
   */
  public BaseNewsFeedFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MarathiDateFormatter> feedBlogRelativeTimeFormatterProvider,
      Provider<DisplayDateFormatter> displayDateFormatterProvider,
      Provider<ImpressionTracker> impressionTrackerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.feedBlogRelativeTimeFormatterProvider = feedBlogRelativeTimeFormatterProvider;
    this.displayDateFormatterProvider = displayDateFormatterProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Returns the MembersInjector interface type rather than this class, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<BaseNewsFeedFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MarathiDateFormatter> feedBlogRelativeTimeFormatterProvider,
      Provider<DisplayDateFormatter> displayDateFormatterProvider,
      Provider<ImpressionTracker> impressionTrackerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new BaseNewsFeedFragment_MembersInjector(viewModelFactoryProvider, feedBlogRelativeTimeFormatterProvider, displayDateFormatterProvider, impressionTrackerProvider, imageLoaderProvider);
  }

  /**
   * Each inject method is a single field assignment with no null check, so passing null clears the
   * field.
   */
  public static void injectDisplayDateFormatter(BaseNewsFeedFragment instance,
      DisplayDateFormatter displayDateFormatter) {
    instance.displayDateFormatter = displayDateFormatter;
  }

  public static void injectFeedBlogRelativeTimeFormatter(BaseNewsFeedFragment instance,
      MarathiDateFormatter feedBlogRelativeTimeFormatter) {
    instance.feedBlogRelativeTimeFormatter = feedBlogRelativeTimeFormatter;
  }

  public static void injectImageLoader(BaseNewsFeedFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectImpressionTracker(BaseNewsFeedFragment instance,
      ImpressionTracker impressionTracker) {
    instance.impressionTracker = impressionTracker;
  }

  public static void injectViewModelFactory(BaseNewsFeedFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(BaseNewsFeedFragment instance) {
    // Fields are set in a fixed order, starting with the view-model factory. Each provider is
    // asked only when its turn comes, so an exception from one leaves the later fields unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFeedBlogRelativeTimeFormatter(instance, feedBlogRelativeTimeFormatterProvider.get());
    injectDisplayDateFormatter(instance, displayDateFormatterProvider.get());
    injectImpressionTracker(instance, impressionTrackerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }
}
