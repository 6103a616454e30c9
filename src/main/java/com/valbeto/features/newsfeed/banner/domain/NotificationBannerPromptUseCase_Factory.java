/*
 * Assembles NotificationBannerPromptUseCase from six dependencies: a BannerRepository, a
 * WidgetMapper, a NotificationBannerPromptRepository, NotificationBannerUtils, an IdDeduper and a
 * z_2 value. Each one sits behind an a_2 field. get() reads all six in field order and passes them
 * to newInstance, which is the only call to the use case constructor, and create offers the same
 * wiring as a static call. The factory holds no state beyond its six final fields, so every get()
 * yields a new use case.
 */
package com.valbeto.features.newsfeed.banner.domain;

import app.widget.WidgetMapper;

import com.valbeto.features.newsfeed.banner.data.repository.BannerRepository;
import com.valbeto.features.newsfeed.banner.data.repository.NotificationBannerPromptRepository;
import com.valbeto.features.newsfeed.banner.utils.NotificationBannerUtils;

import gw.z_2;

import jv.a_2;

import tracking.dedupe.IdDeduper;

import injection.d_2;

public final class NotificationBannerPromptUseCase_Factory implements d_2<NotificationBannerPromptUseCase> {
  private final a_2<BannerRepository> bannerRepositoryProvider;

  /**
   * The type is WidgetMapper even though the field and parameter say widgetRepository; go by the
   * type, which is what the use case constructor receives in its second slot.
   */
  private final a_2<WidgetMapper> widgetRepositoryProvider;

  private final a_2<NotificationBannerPromptRepository> notificationBannerPromptRepositoryProvider;

  private final a_2<NotificationBannerUtils> notificationBannerUtilsProvider;

  /**
   * The type is IdDeduper despite the newsFeedAppSessionProps name; it fills the fifth constructor
   * slot.
   */
  private final a_2<IdDeduper> newsFeedAppSessionPropsProvider;

  private final a_2<z_2> dispatcherProvider;

  public NotificationBannerPromptUseCase_Factory(
      a_2<BannerRepository> bannerRepositoryProvider,
      a_2<WidgetMapper> widgetRepositoryProvider,
      a_2<NotificationBannerPromptRepository> notificationBannerPromptRepositoryProvider,
      a_2<NotificationBannerUtils> notificationBannerUtilsProvider,
      a_2<IdDeduper> newsFeedAppSessionPropsProvider,
      a_2<z_2> dispatcherProvider) {
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.notificationBannerPromptRepositoryProvider = notificationBannerPromptRepositoryProvider;
    this.notificationBannerUtilsProvider = notificationBannerUtilsProvider;
    this.newsFeedAppSessionPropsProvider = newsFeedAppSessionPropsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NotificationBannerPromptUseCase get() {
    // All six a_2 values are read before the constructor runs, so an exception from any one of
    // them stops construction and no partial use case is made.
    return newInstance(bannerRepositoryProvider.get(), widgetRepositoryProvider.get(), notificationBannerPromptRepositoryProvider.get(), notificationBannerUtilsProvider.get(), newsFeedAppSessionPropsProvider.get(), dispatcherProvider.get());
  }

  public static NotificationBannerPromptUseCase_Factory create(
      a_2<BannerRepository> bannerRepositoryProvider,
      a_2<WidgetMapper> widgetRepositoryProvider,
      a_2<NotificationBannerPromptRepository> notificationBannerPromptRepositoryProvider,
      a_2<NotificationBannerUtils> notificationBannerUtilsProvider,
      a_2<IdDeduper> newsFeedAppSessionPropsProvider,
      a_2<z_2> dispatcherProvider) {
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
      z_2 dispatcher) {
    return new NotificationBannerPromptUseCase(bannerRepository, widgetRepository, notificationBannerPromptRepository, notificationBannerUtils, newsFeedAppSessionProps, dispatcher);
  }
}
