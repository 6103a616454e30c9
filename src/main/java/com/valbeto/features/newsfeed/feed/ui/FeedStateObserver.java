/*
 * Forwards LiveData emissions to one of two static handlers on BaseNewsFeedFragment. Kind 0 casts
 * the value to Result and calls onFeedResult. Any other kind casts it to NewsFeedUiState and calls
 * onUiStateChanged.
 */
package com.valbeto.features.newsfeed.feed.ui;

import androidx.lifecycle.Observer;

import app.network.result.Result;

public final class FeedStateObserver implements Observer {

    public final int kind;

    public final BaseNewsFeedFragment fragment;

    public FeedStateObserver(BaseNewsFeedFragment baseNewsFeedFragment, int i) {
        this.kind = i;
        this.fragment = baseNewsFeedFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        BaseNewsFeedFragment baseNewsFeedFragment = this.fragment;
        // If the emitted value has the wrong type for this kind, the cast throws
        // ClassCastException before any handler runs.
        switch (i) {
            case 0:
                BaseNewsFeedFragment.onFeedResult(baseNewsFeedFragment, (Result) obj);
                return;
            default:
                BaseNewsFeedFragment.onUiStateChanged(baseNewsFeedFragment, (NewsFeedViewModel.NewsFeedUiState) obj);
                return;
        }
    }
}
