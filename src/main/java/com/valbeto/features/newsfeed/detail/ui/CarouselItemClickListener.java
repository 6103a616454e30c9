/*
 * Click listener that keeps a carousel holder and item position from creation and forwards both,
 * with the clicked view, to the static carousel caption click handler.
 */
package com.valbeto.features.newsfeed.detail.ui;

import android.view.View;

public final class CarouselItemClickListener implements View.OnClickListener {
    public final NewsDetailViewHolder holder;
    /**
     * Fixed at creation, so a rebind showing a different item needs a new listener.
     */
    public final int position;

    public CarouselItemClickListener(NewsDetailViewHolder newsDetailViewHolder, int i) {
        this.holder = newsDetailViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        NewsDetailViewHolder$bindCarousel$1$1.onCarouselCaptionClick(this.holder, this.position, view);
    }
}
