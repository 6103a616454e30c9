/*
 * Supplies SocialCountsUseCases by applying NewsFeedModule.provideActivitiesCountDelegate to an
 * application Context. Each get() reads the context provider afresh and routes through the static
 * method, so the module call runs once per get() with nothing kept here. The static form lets a
 * caller that already holds a module and a context skip building a factory. The result goes
 * through r_2.n before it is returned.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import android.content.Context;

import app.util2.r_2;

import jv.a_2;

import app.qualelia.SocialCountsUseCases;

import injection.d_2;

public final class NewsFeedModule_ProvideActivitiesCountDelegateFactory implements d_2<SocialCountsUseCases> {
    private final a_2<Context> appContextProvider;
    private final NewsFeedModule module;

    public NewsFeedModule_ProvideActivitiesCountDelegateFactory(NewsFeedModule newsFeedModule, a_2<Context> provider) {
        this.module = newsFeedModule;
        this.appContextProvider = provider;
    }

    public static NewsFeedModule_ProvideActivitiesCountDelegateFactory create(NewsFeedModule newsFeedModule, a_2<Context> provider) {
        return new NewsFeedModule_ProvideActivitiesCountDelegateFactory(newsFeedModule, provider);
    }

    public static SocialCountsUseCases provideActivitiesCountDelegate(NewsFeedModule newsFeedModule, Context context) {
        SocialCountsUseCases delegate = newsFeedModule.provideActivitiesCountDelegate(context);
        r_2.n(delegate);
        return delegate;
    }

    @Override
    public SocialCountsUseCases get() {
        return provideActivitiesCountDelegate(this.module, this.appContextProvider.get());
    }
}
