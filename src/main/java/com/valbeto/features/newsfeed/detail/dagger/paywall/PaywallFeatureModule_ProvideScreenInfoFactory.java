/*
 * Supplies ScreenInfo from a PaywallFeatureModule. get() calls the static provideScreenInfo, which
 * asks the module, passes the value to Preconditions.checkNotNullFromProvides and returns it. DaggerPaywallFeatureComponent wraps
 * this factory with DoubleCheck.provider as the start of its provider chain.
 */
package com.valbeto.features.newsfeed.detail.dagger.paywall;

import dagger.internal.Preconditions;

import app.ui.base.ScreenInfo;

import dagger.internal.Factory;

public final class PaywallFeatureModule_ProvideScreenInfoFactory implements Factory<ScreenInfo> {
  private final PaywallFeatureModule module;

  public PaywallFeatureModule_ProvideScreenInfoFactory(PaywallFeatureModule module) {
    this.module = module;
  }

  public static PaywallFeatureModule_ProvideScreenInfoFactory create(PaywallFeatureModule module) {
    return new PaywallFeatureModule_ProvideScreenInfoFactory(module);
  }

  /**
   * Static so it can be called without a factory instance. Each call asks the module again, and
   * nothing is stored here.
   */
  public static ScreenInfo provideScreenInfo(PaywallFeatureModule instance) {
    ScreenInfo screenInfo = instance.provideScreenInfo();
    Preconditions.checkNotNullFromProvides(screenInfo);
    return screenInfo;
  }

  @Override
  public ScreenInfo get() {
    return provideScreenInfo(module);
  }
}
