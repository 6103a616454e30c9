/*
 * Supplies SocialCountsUseCases by applying NewsFeedModule.provideActivitiesCountDelegate to an
 * application Context. Each get() reads the context provider afresh and routes through the static
 * method, so the module call runs once per get() with nothing kept here. The static form lets a
 * caller that already holds a module and a context skip building a factory. The result goes
 * through Preconditions.checkNotNullFromProvides before it is returned.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.qualelia.SocialCountsUseCases;

import dagger.internal.Factory;

public final class NewsFeedModule_ProvideActivitiesCountDelegateFactory implements Factory<SocialCountsUseCases> {
    private final Provider<Context> appContextProvider;
    private final NewsFeedModule module;

    public NewsFeedModule_ProvideActivitiesCountDelegateFactory(NewsFeedModule newsFeedModule, Provider<Context> provider) {
        this.module = newsFeedModule;
        this.appContextProvider = provider;
    }

    public static NewsFeedModule_ProvideActivitiesCountDelegateFactory create(NewsFeedModule newsFeedModule, Provider<Context> provider) {
        return new NewsFeedModule_ProvideActivitiesCountDelegateFactory(newsFeedModule, provider);
    }

    public static SocialCountsUseCases provideActivitiesCountDelegate(NewsFeedModule newsFeedModule, Context context) {
        SocialCountsUseCases delegate = newsFeedModule.provideActivitiesCountDelegate(context);
        Preconditions.checkNotNullFromProvides(delegate);
        return delegate;
    }

    @Override
    public SocialCountsUseCases get() {
        return provideActivitiesCountDelegate(this.module, this.appContextProvider.get());
    }
}
