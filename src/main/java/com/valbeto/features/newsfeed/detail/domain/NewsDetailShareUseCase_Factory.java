/*
 * Builds NewsDetailShareUseCase from a single ShareTextKt provider. The provider is read on every
 * get() call, which wraps the returned value in a new use case.
 */
package com.valbeto.features.newsfeed.detail.domain;

import javax.inject.Provider;

import app.share.ShareTextKt;

import dagger.internal.Factory;

public final class NewsDetailShareUseCase_Factory implements Factory<NewsDetailShareUseCase> {
  private final Provider<ShareTextKt> shareUtilsProvider;

  public NewsDetailShareUseCase_Factory(Provider<ShareTextKt> shareUtilsProvider) {
    this.shareUtilsProvider = shareUtilsProvider;
  }

  /**
   * Asks the provider each time, so every use case receives whatever ShareTextKt the provider
   * returns then.
   */
  @Override
  public NewsDetailShareUseCase get() {
    return newInstance(shareUtilsProvider.get());
  }

  public static NewsDetailShareUseCase_Factory create(Provider<ShareTextKt> shareUtilsProvider) {
    return new NewsDetailShareUseCase_Factory(shareUtilsProvider);
  }

  /**
   * Wraps the given ShareTextKt directly.
   */
  public static NewsDetailShareUseCase newInstance(ShareTextKt shareUtils) {
    return new NewsDetailShareUseCase(shareUtils);
  }
}
