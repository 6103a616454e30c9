/*
 * Adapts one LiveData Observer to two banner callbacks on BaseNewsFeedFragment, chosen by an
 * integer kind fixed at construction. For kind 0, the header is treated as a
 * BannerRecyclerViewHeader and both the stored banner and the new value as Banner. Any other kind
 * treats them as a NotificationBannerPromptRecyclerViewHeader and NotificationBannerPrompt. The
 * header, the stored banner and the fragment are captured once, so every emission is handled
 * against the same objects.
 */
package com.valbeto.features.newsfeed.feed.ui;

import androidx.lifecycle.Observer;

import app.paging.adapter.SimpleFooter;

import com.valbeto.features.newsfeed.banner.domain.Banner;
import com.valbeto.features.newsfeed.banner.domain.NotificationBannerPrompt;
import com.valbeto.features.newsfeed.banner.ui.BannerRecyclerViewHeader;
import com.valbeto.features.newsfeed.banner.ui.NotificationBannerPromptRecyclerViewHeader;

public final class FeedBannerObserver implements Observer {

    /**
     * Only 0 selects the banner path. The constructor accepts any int without checking, and every
     * other value falls to the notification prompt path.
     */
    public final int kind;

    public final SimpleFooter header;
    public final Object banner;
    public final BaseNewsFeedFragment fragment;

    public FeedBannerObserver(SimpleFooter NetworkStateRecyclerViewHeader, Object bannerRecyclerViewHeader, BaseNewsFeedFragment baseNewsFeedFragment, int i) {
        this.kind = i;
        this.header = NetworkStateRecyclerViewHeader;
        this.banner = bannerRecyclerViewHeader;
        this.fragment = baseNewsFeedFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        BaseNewsFeedFragment baseNewsFeedFragment = this.fragment;
        Object banner = this.banner;
        SimpleFooter NetworkStateRecyclerViewHeader = this.header;
        // The casts are only checked at run time. A header, banner or emitted value of the wrong
        // type for the kind throws ClassCastException on the first emission, not at construction.
        switch (i) {
            case 0:
                BaseNewsFeedFragment.onBannerChanged((BannerRecyclerViewHeader) NetworkStateRecyclerViewHeader, (Banner) banner, baseNewsFeedFragment, (Banner) obj);
                return;
            default:
                BaseNewsFeedFragment.onNotificationBannerPromptChanged((NotificationBannerPromptRecyclerViewHeader) NetworkStateRecyclerViewHeader, (NotificationBannerPrompt) banner, baseNewsFeedFragment, (NotificationBannerPrompt) obj);
                return;
        }
    }
}
