/*
 * Builds the paywall feature's object graph and injects a PaywallNudgeDialogFragment with a view
 * model factory. A caller gets an instance only through Builder, which stores the three
 * dependencies and hands them to the private constructor. The constructor calls initialize, which
 * links providers in a chain: screen info feeds the subscription tracker, the tracker feeds the
 * PaywallNudgeViewModel provider, and that provider goes into a one-entry class-to-provider map.
 * The map is what the view model factory is created from. inject then writes that factory into the
 * fragment.
 */
package com.valbeto.features.newsfeed.detail.dagger.paywall;

import static java.util.Objects.requireNonNull;

import androidx.lifecycle.ViewModel;

import com.valbeto.features.newsfeed.detail.ui.paywall.PaywallNudgeDialogFragment;
import com.valbeto.features.newsfeed.detail.ui.paywall.PaywallNudgeDialogFragment_MembersInjector;
import com.valbeto.features.newsfeed.detail.ui.paywall.PaywallNudgeViewModel;
import com.valbeto.features.newsfeed.detail.ui.paywall.PaywallNudgeViewModel_Factory;

import dagger.internal.Preconditions;

import app.di4.AppComponent;
import app.di4.ProviderHolder;
import app.di4.ViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

import app.ui.base.ScreenInfo;

import app.di.service.SubscriptionTracker;


import viewmodel.ViewModelFactoryCreator;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.SingleCheck;

public final class DaggerPaywallFeatureComponent implements PaywallFeatureComponent {
  private final DaggerPaywallFeatureComponent paywallFeatureComponent = this;

  private Provider<ViewModelFactory> daggerViewModelFactoryProvider;

  private Provider<ScreenInfo> provideScreenInfoProvider;

  private Provider<SubscriptionTracker> subscriptionTelemetryProvider;

  private Provider<PaywallNudgeViewModel> paywallNudgeViewModelProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Private, so the only way in is Builder.build, which runs Preconditions.checkBuilderRequirement on each argument first.
   */
  private DaggerPaywallFeatureComponent(PaywallFeatureModule paywallFeatureModuleParam,
      AppComponent coreComponentParam, ProviderHolder coroutinesComponentParam) {

    initialize(paywallFeatureModuleParam, coreComponentParam, coroutinesComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PaywallFeatureModule paywallFeatureModuleParam,
      final AppComponent coreComponentParam, final ProviderHolder coroutinesComponentParam) {
    // The order matters because each line reads the field set by the line before it. Moving one
    // above its source would pass null into create.
    this.provideScreenInfoProvider = DoubleCheck.provider(PaywallFeatureModule_ProvideScreenInfoFactory.create(paywallFeatureModuleParam));
    this.subscriptionTelemetryProvider = () -> new SubscriptionTracker(provideScreenInfoProvider.get());
    this.paywallNudgeViewModelProvider = DoubleCheck.provider(PaywallNudgeViewModel_Factory.create(subscriptionTelemetryProvider));
    // Map of view model classes to their providers, read by the view model factory.
    MapProviderFactory.Builder mapBuilder = MapProviderFactory.builder(1);
    // The map handed to ViewModelFactoryCreator below has exactly one entry, keyed by
    // PaywallNudgeViewModel.class.
    mapBuilder.put(PaywallNudgeViewModel.class, paywallNudgeViewModelProvider);
    MapProviderFactory viewModelMap = mapBuilder.build();
    this.mapOfClassOfAndProviderOfViewModelProvider = viewModelMap;
    // viewModelMap is the only input to the view model factory, so the fragment's factory rests on
    // the screen info, tracker and view model chain built above.
    this.daggerViewModelFactoryProvider = SingleCheck.provider(ViewModelFactoryCreator.create(viewModelMap));
  }


  /**
   * Reads daggerViewModelFactoryProvider at call time, stores the result on the fragment and
   * returns the same fragment. The view model factory is the only member set.
   */
  private PaywallNudgeDialogFragment injectPaywallNudgeDialogFragment(
      PaywallNudgeDialogFragment instance) {
    PaywallNudgeDialogFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
    return instance;
  }

  @Override
  public void inject(PaywallNudgeDialogFragment fragment) {
    injectPaywallNudgeDialogFragment(fragment);
  }

  public static final class Builder {
    private PaywallFeatureModule paywallFeatureModule;

    private AppComponent coreComponent;

    private ProviderHolder coroutinesComponent;

    private Builder() {
    }

    /**
     * Runs Preconditions.checkBuilderRequirement on each of the three values, paired with its class, before constructing. A setter
     * that was never called leaves its field null when it reaches that call.
     */
    public PaywallFeatureComponent build() {
      Preconditions.checkBuilderRequirement(paywallFeatureModule, PaywallFeatureModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(coroutinesComponent, ProviderHolder.class);
      return new DaggerPaywallFeatureComponent(paywallFeatureModule, coreComponent, coroutinesComponent);
    }

    /**
     * Each setter throws NullPointerException at once on null through requireNonNull. It returns
     * the builder for chaining, and calling it twice keeps the last value.
     */
    public Builder coreComponent(AppComponent coreComponent) {
      this.coreComponent = requireNonNull(coreComponent);
      return this;
    }

    public Builder coroutinesComponent(ProviderHolder coroutinesComponent) {
      this.coroutinesComponent = requireNonNull(coroutinesComponent);
      return this;
    }

    public Builder paywallFeatureModule(PaywallFeatureModule paywallFeatureModule) {
      this.paywallFeatureModule = requireNonNull(paywallFeatureModule);
      return this;
    }
  }
}
