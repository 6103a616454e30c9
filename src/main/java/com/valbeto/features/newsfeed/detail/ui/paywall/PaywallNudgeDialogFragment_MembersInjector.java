/*
 * Dagger members injector that sets PaywallNudgeDialogFragment's viewModelFactory field.
 * injectMembers asks the provider for a factory on each call and writes it through the static
 * injectViewModelFactory, which callers can also use directly when they already hold a factory.
 */
package com.valbeto.features.newsfeed.detail.ui.paywall;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaywallNudgeDialogFragment_MembersInjector implements MembersInjector<PaywallNudgeDialogFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public PaywallNudgeDialogFragment_MembersInjector(Provider<ViewModelProvider.Factory> provider) {
        this.viewModelFactoryProvider = provider;
    }

    public static MembersInjector<PaywallNudgeDialogFragment> create(Provider<ViewModelProvider.Factory> provider) {
        return new PaywallNudgeDialogFragment_MembersInjector(provider);
    }

    public static void injectViewModelFactory(PaywallNudgeDialogFragment paywallNudgeDialogFragment, ViewModelProvider.Factory factory) {
        paywallNudgeDialogFragment.viewModelFactory = factory;
    }

    public void injectMembers(PaywallNudgeDialogFragment paywallNudgeDialogFragment) {
        // get() runs once per injection; whether each fragment receives the same factory depends
        // on how the provider is bound.
        injectViewModelFactory(paywallNudgeDialogFragment, this.viewModelFactoryProvider.get());
    }
}
