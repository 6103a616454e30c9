/*
 * Supplies BookmarkDataComponent by applying NewsFeedModule.provideBookmarkDelegate to an
 * application Context. The context provider is read on every get(), and the module method runs
 * again each time, since nothing is kept in this factory. create only wraps the constructor, and
 * the static method serves callers that already hold both inputs. The result goes through Preconditions.checkNotNullFromProvides
 * first.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import android.content.Context;

import app.bookmark.domain.BookmarkDataComponent;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NewsFeedModule_ProvideBookmarkDelegateFactory implements Factory<BookmarkDataComponent> {
    private final Provider<Context> appContextProvider;
    private final NewsFeedModule module;

    public NewsFeedModule_ProvideBookmarkDelegateFactory(NewsFeedModule newsFeedModule, Provider<Context> provider) {
        this.module = newsFeedModule;
        this.appContextProvider = provider;
    }

    public static NewsFeedModule_ProvideBookmarkDelegateFactory create(NewsFeedModule newsFeedModule, Provider<Context> provider) {
        return new NewsFeedModule_ProvideBookmarkDelegateFactory(newsFeedModule, provider);
    }

    public static BookmarkDataComponent provideBookmarkDelegate(NewsFeedModule newsFeedModule, Context context) {
        BookmarkDataComponent delegate = newsFeedModule.provideBookmarkDelegate(context);
        Preconditions.checkNotNullFromProvides(delegate);
        return delegate;
    }

    @Override
    public BookmarkDataComponent get() {
        return provideBookmarkDelegate(this.module, this.appContextProvider.get());
    }
}
