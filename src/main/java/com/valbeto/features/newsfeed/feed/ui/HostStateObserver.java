/*
 * Routes LiveData Result emissions to NewsFeedViewPagerHostFragment. Kind 0 calls
 * onDradeLioResult and any other kind calls onBookmarkProfileFtueResult. Both paths cast the
 * value to Result, so the kind only picks the handler, not the type.
 */
package com.valbeto.features.newsfeed.feed.ui;

import androidx.lifecycle.Observer;

import app.network.result.Result;

public final class HostStateObserver implements Observer {

    /**
     * Only 0 selects the categories handler. Every other value, including negative ones, goes to
     * the bookmark profile FTUE handler.
     */
    public final int kind;

    public final NewsFeedViewPagerHostFragment fragment;

    public HostStateObserver(NewsFeedViewPagerHostFragment newsFeedViewPagerHostFragment, int i) {
        this.kind = i;
        this.fragment = newsFeedViewPagerHostFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        NewsFeedViewPagerHostFragment newsFeedViewPagerHostFragment = this.fragment;
        switch (i) {
            case 0:
                NewsFeedViewPagerHostFragment.onDradeLioResult(newsFeedViewPagerHostFragment, (Result) obj);
                return;
            default:
                NewsFeedViewPagerHostFragment.onBookmarkProfileFtueResult(newsFeedViewPagerHostFragment, (Result) obj);
                return;
        }
    }
}
