/*
 * Sends a view click to one of two static NewsDetailFragment handlers, chosen by a code fixed at
 * construction, so one listener class can serve several views.
 */
package com.valbeto.features.newsfeed.detail.ui;

import android.view.View;

public final class NewsDetailClickListener implements View.OnClickListener {
    // Selects which fragment click handler runs
    public final int action;
    public final NewsDetailFragment fragment;

    public NewsDetailClickListener(NewsDetailFragment newsDetailFragment, int i) {
        this.action = i;
        this.fragment = newsDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 picks onPrimaryClick; any other code, such as 1 or -3, falls to onSecondaryClick.
        switch (this.action) {
            case 0:
                NewsDetailFragment.onPrimaryClick(this.fragment, view);
                return;
            default:
                NewsDetailFragment.onSecondaryClick(this.fragment, view);
                return;
        }
    }
}
