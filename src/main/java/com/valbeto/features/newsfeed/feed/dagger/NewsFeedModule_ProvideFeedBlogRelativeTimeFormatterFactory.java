/*
 * Supplies a MarathiDateFormatter by applying NewsFeedModule.provideFeedBlogRelativeTimeFormatter
 * to an application Context. get() reads the context provider and calls the module again on each
 * call, with nothing kept in this factory. The static method lets callers holding a module and
 * context get the same result directly, after it passes through Preconditions.checkNotNullFromProvides.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import android.content.Context;

import dagger.internal.Preconditions;

import app.device.MarathiDateFormatter;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NewsFeedModule_ProvideFeedBlogRelativeTimeFormatterFactory implements Factory<MarathiDateFormatter> {
    private final Provider<Context> appContextProvider;
    private final NewsFeedModule module;

    public NewsFeedModule_ProvideFeedBlogRelativeTimeFormatterFactory(NewsFeedModule newsFeedModule, Provider<Context> provider) {
        this.module = newsFeedModule;
        this.appContextProvider = provider;
    }

    public static NewsFeedModule_ProvideFeedBlogRelativeTimeFormatterFactory create(NewsFeedModule newsFeedModule, Provider<Context> provider) {
        return new NewsFeedModule_ProvideFeedBlogRelativeTimeFormatterFactory(newsFeedModule, provider);
    }

    public static MarathiDateFormatter provideFeedBlogRelativeTimeFormatter(NewsFeedModule newsFeedModule, Context context) {
        MarathiDateFormatter formatter = newsFeedModule.provideFeedBlogRelativeTimeFormatter(context);
        Preconditions.checkNotNullFromProvides(formatter);
        return formatter;
    }

    @Override
    public MarathiDateFormatter get() {
        return provideFeedBlogRelativeTimeFormatter(this.module, this.appContextProvider.get());
    }
}
