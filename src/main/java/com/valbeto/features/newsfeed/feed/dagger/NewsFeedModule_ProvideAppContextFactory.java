/*
 * Supplies the Context that NewsFeedModule.provideAppContext returns. The module is the only
 * input, and both get() and the static method call it anew each time, passing the result through
 * r_2.n. Several sibling factories take an a_2 of Context as input.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import android.content.Context;

import app.util2.r_2;

import injection.d_2;

public final class NewsFeedModule_ProvideAppContextFactory implements d_2<Context> {
    private final NewsFeedModule module;

    public NewsFeedModule_ProvideAppContextFactory(NewsFeedModule module) {
        this.module = module;
    }

    public static NewsFeedModule_ProvideAppContextFactory create(NewsFeedModule module) {
        return new NewsFeedModule_ProvideAppContextFactory(module);
    }

    public static Context provideAppContext(NewsFeedModule module) {
        Context context = module.provideAppContext();
        r_2.n(context);
        return context;
    }

    @Override
    public Context get() {
        return provideAppContext(this.module);
    }
}
