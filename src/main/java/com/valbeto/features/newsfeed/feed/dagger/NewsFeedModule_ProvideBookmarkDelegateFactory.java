/*
 * Supplies BookmarkDataComponent by applying NewsFeedModule.provideBookmarkDelegate to an
 * application Context. The context provider is read on every get(), and the module method runs
 * again each time, since nothing is kept in this factory. create only wraps the constructor, and
 * the static method serves callers that already hold both inputs. The result goes through r_2.n
 * first.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import android.content.Context;

import app.bookmark.domain.BookmarkDataComponent;

import app.util2.r_2;

import jv.a_2;

import injection.d_2;

public final class NewsFeedModule_ProvideBookmarkDelegateFactory implements d_2<BookmarkDataComponent> {
    private final a_2<Context> appContextProvider;
    private final NewsFeedModule module;

    public NewsFeedModule_ProvideBookmarkDelegateFactory(NewsFeedModule newsFeedModule, a_2<Context> provider) {
        this.module = newsFeedModule;
        this.appContextProvider = provider;
    }

    public static NewsFeedModule_ProvideBookmarkDelegateFactory create(NewsFeedModule newsFeedModule, a_2<Context> provider) {
        return new NewsFeedModule_ProvideBookmarkDelegateFactory(newsFeedModule, provider);
    }

    public static BookmarkDataComponent provideBookmarkDelegate(NewsFeedModule newsFeedModule, Context context) {
        BookmarkDataComponent delegate = newsFeedModule.provideBookmarkDelegate(context);
        r_2.n(delegate);
        return delegate;
    }

    @Override
    public BookmarkDataComponent get() {
        return provideBookmarkDelegate(this.module, this.appContextProvider.get());
    }
}
