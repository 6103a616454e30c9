/*
 * Supplies the Context that NewsFeedModule.provideAppContext returns. The module is the only
 * input, and both get() and the static method call it anew each time, passing the result through
 * Preconditions.checkNotNullFromProvides. Several sibling factories take a Provider of Context as input.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class NewsFeedModule_ProvideAppContextFactory implements Factory<Context> {
    private final NewsFeedModule module;

    public NewsFeedModule_ProvideAppContextFactory(NewsFeedModule module) {
        this.module = module;
    }

    public static NewsFeedModule_ProvideAppContextFactory create(NewsFeedModule module) {
        return new NewsFeedModule_ProvideAppContextFactory(module);
    }

    public static Context provideAppContext(NewsFeedModule module) {
        Context context = module.provideAppContext();
        Preconditions.checkNotNullFromProvides(context);
        return context;
    }

    @Override
    public Context get() {
        return provideAppContext(this.module);
    }
}
