/*
 * Routes LiveData emissions to NewsFeedViewPagerHostFragment. Kind 0 casts the value to Event and
 * calls onCategoryPageDeepLink. Any other kind casts it to LoginState and calls
 * onProfilePicResult.
 */
package com.valbeto.features.newsfeed.feed.ui;

import androidx.lifecycle.Observer;

import app.login3.LoginState;

import event.Event;

public final class HostEventObserver implements Observer {

    public final int kind;

    public final NewsFeedViewPagerHostFragment fragment;

    public HostEventObserver(NewsFeedViewPagerHostFragment newsFeedViewPagerHostFragment, int i) {
        this.kind = i;
        this.fragment = newsFeedViewPagerHostFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        NewsFeedViewPagerHostFragment newsFeedViewPagerHostFragment = this.fragment;
        // Unlike the other host observer, the expected value type changes with kind. Registering
        // this observer on a LiveData of the other type throws ClassCastException on the first
        // emission.
        switch (i) {
            case 0:
                NewsFeedViewPagerHostFragment.onCategoryPageDeepLink(newsFeedViewPagerHostFragment, (Event) obj);
                return;
            default:
                NewsFeedViewPagerHostFragment.onProfilePicResult(newsFeedViewPagerHostFragment, (LoginState) obj);
                return;
        }
    }
}
