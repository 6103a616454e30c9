/*
 * Supplies an application Context from a PaywallFeatureModule. get() delegates to the static
 * provideAppContext, which asks the module for the context and passes it to Preconditions.checkNotNullFromProvides before returning
 * it.
 */
package com.valbeto.features.newsfeed.detail.dagger.paywall;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class PaywallFeatureModule_ProvideAppContextFactory implements Factory<Context> {
  private final PaywallFeatureModule module;

  public PaywallFeatureModule_ProvideAppContextFactory(PaywallFeatureModule module) {
    this.module = module;
  }

  public static PaywallFeatureModule_ProvideAppContextFactory create(PaywallFeatureModule module) {
    return new PaywallFeatureModule_ProvideAppContextFactory(module);
  }

  /**
   * Static so it can be called without a factory instance. Every call, including each get(),
   * invokes the module's provideAppContext again, with no caching in this class.
   */
  public static Context provideAppContext(PaywallFeatureModule instance) {
    Context context = instance.provideAppContext();
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }
}
