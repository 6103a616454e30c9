/*
 * Assembles NotificationBannerPromptUseCase from six dependencies: a BannerRepository, a
 * WidgetMapper, a NotificationBannerPromptRepository, NotificationBannerUtils, an IdDeduper and a
 * CoroutineDispatcher value. Each one sits behind a Provider field. get() reads all six in field order and passes them
 * to newInstance, which is the only call to the use case constructor, and create offers the same
 * wiring as a static call. The factory holds no state beyond its six final fields, so every get()
 * yields a new use case.
 */
package com.valbeto.features.newsfeed.banner.domain;

import app.widget.WidgetMapper;

import com.valbeto.features.newsfeed.banner.data.repository.BannerRepository;
import com.valbeto.features.newsfeed.banner.data.repository.NotificationBannerPromptRepository;
import com.valbeto.features.newsfeed.banner.utils.NotificationBannerUtils;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import tracking.dedupe.IdDeduper;

import dagger.internal.Factory;

public final class NotificationBannerPromptUseCase_Factory implements Factory<NotificationBannerPromptUseCase> {
  private final Provider<BannerRepository> bannerRepositoryProvider;

  /**
   * The type is WidgetMapper even though the field and parameter say widgetRepository; go by the
   * type, which is what the use case constructor receives in its second slot.
   */
  private final Provider<WidgetMapper> widgetRepositoryProvider;

  private final Provider<NotificationBannerPromptRepository> notificationBannerPromptRepositoryProvider;

  private final Provider<NotificationBannerUtils> notificationBannerUtilsProvider;

  /**
   * The type is IdDeduper despite the newsFeedAppSessionProps name; it fills the fifth constructor
   * slot.
   */
  private final Provider<IdDeduper> newsFeedAppSessionPropsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public NotificationBannerPromptUseCase_Factory(
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<WidgetMapper> widgetRepositoryProvider,
      Provider<NotificationBannerPromptRepository> notificationBannerPromptRepositoryProvider,
      Provider<NotificationBannerUtils> notificationBannerUtilsProvider,
      Provider<IdDeduper> newsFeedAppSessionPropsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.notificationBannerPromptRepositoryProvider = notificationBannerPromptRepositoryProvider;
    this.notificationBannerUtilsProvider = notificationBannerUtilsProvider;
    this.newsFeedAppSessionPropsProvider = newsFeedAppSessionPropsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NotificationBannerPromptUseCase get() {
    // All six Provider values are read before the constructor runs, so an exception from any one of
    // them stops construction and no partial use case is made.
    return newInstance(bannerRepositoryProvider.get(), widgetRepositoryProvider.get(), notificationBannerPromptRepositoryProvider.get(), notificationBannerUtilsProvider.get(), newsFeedAppSessionPropsProvider.get(), dispatcherProvider.get());
  }

  public static NotificationBannerPromptUseCase_Factory create(
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<WidgetMapper> widgetRepositoryProvider,
      Provider<NotificationBannerPromptRepository> notificationBannerPromptRepositoryProvider,
      Provider<NotificationBannerUtils> notificationBannerUtilsProvider,
      Provider<IdDeduper> newsFeedAppSessionPropsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new NotificationBannerPromptUseCase_Factory(bannerRepositoryProvider, widgetRepositoryProvider, notificationBannerPromptRepositoryProvider, notificationBannerUtilsProvider, newsFeedAppSessionPropsProvider, dispatcherProvider);
  }

  /**
   * Parameter order mirrors the fields and the constructor; because two names do not match their
   * types, check the types when changing this list.
   */
  public static NotificationBannerPromptUseCase newInstance(BannerRepository bannerRepository,
      WidgetMapper widgetRepository,
      NotificationBannerPromptRepository notificationBannerPromptRepository,
      NotificationBannerUtils notificationBannerUtils, IdDeduper newsFeedAppSessionProps,
      CoroutineDispatcher dispatcher) {
    return new NotificationBannerPromptUseCase(bannerRepository, widgetRepository, notificationBannerPromptRepository, notificationBannerUtils, newsFeedAppSessionProps, dispatcher);
  }
}
