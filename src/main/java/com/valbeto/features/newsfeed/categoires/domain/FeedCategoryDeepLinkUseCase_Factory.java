/*
 * Creates FeedCategoryDeepLinkUseCase instances whose only input is a z_2 value read from the held
 * provider. get() resolves that provider each time and calls newInstance, so every call yields a
 * separate use case, while create just wraps the provider.
 */
package com.valbeto.features.newsfeed.categoires.domain;

import gw.z_2;

import jv.a_2;

import injection.d_2;

public final class FeedCategoryDeepLinkUseCase_Factory implements d_2<FeedCategoryDeepLinkUseCase> {
  private final a_2<z_2> dispatcherProvider;

  public FeedCategoryDeepLinkUseCase_Factory(a_2<z_2> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FeedCategoryDeepLinkUseCase get() {
    return newInstance(dispatcherProvider.get());
  }

  public static FeedCategoryDeepLinkUseCase_Factory create(
      a_2<z_2> dispatcherProvider) {
    return new FeedCategoryDeepLinkUseCase_Factory(dispatcherProvider);
  }

  public static FeedCategoryDeepLinkUseCase newInstance(z_2 dispatcher) {
    return new FeedCategoryDeepLinkUseCase(dispatcher);
  }
}
