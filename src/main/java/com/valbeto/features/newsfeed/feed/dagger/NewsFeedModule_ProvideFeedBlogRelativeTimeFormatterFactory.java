/*
 * Supplies a MarathiDateFormatter by applying NewsFeedModule.provideFeedBlogRelativeTimeFormatter
 * to an application Context. get() reads the context provider and calls the module again on each
 * call, with nothing kept in this factory. The static method lets callers holding a module and
 * context get the same result directly, after it passes through r_2.n.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import android.content.Context;

import app.util2.r_2;

import app.device.MarathiDateFormatter;

import jv.a_2;

import injection.d_2;

public final class NewsFeedModule_ProvideFeedBlogRelativeTimeFormatterFactory implements d_2<MarathiDateFormatter> {
    private final a_2<Context> appContextProvider;
    private final NewsFeedModule module;

    public NewsFeedModule_ProvideFeedBlogRelativeTimeFormatterFactory(NewsFeedModule newsFeedModule, a_2<Context> provider) {
        this.module = newsFeedModule;
        this.appContextProvider = provider;
    }

    public static NewsFeedModule_ProvideFeedBlogRelativeTimeFormatterFactory create(NewsFeedModule newsFeedModule, a_2<Context> provider) {
        return new NewsFeedModule_ProvideFeedBlogRelativeTimeFormatterFactory(newsFeedModule, provider);
    }

    public static MarathiDateFormatter provideFeedBlogRelativeTimeFormatter(NewsFeedModule newsFeedModule, Context context) {
        MarathiDateFormatter formatter = newsFeedModule.provideFeedBlogRelativeTimeFormatter(context);
        r_2.n(formatter);
        return formatter;
    }

    @Override
    public MarathiDateFormatter get() {
        return provideFeedBlogRelativeTimeFormatter(this.module, this.appContextProvider.get());
    }
}
