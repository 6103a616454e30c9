/*
 * Feed header that wraps a single Banner, builds its view holder through BannerViewHolder.create
 * with the click and close callbacks, and reports itself visible unless it holds the dummy banner.
 */
package com.valbeto.features.newsfeed.banner.ui

import app.paging.adapter.MessageViewHolder
import app.paging.adapter.SimpleFooter
import android.view.ViewGroup
import com.valbeto.features.newsfeed.banner.domain.Banner

class BannerRecyclerViewHeader(
    banner: Banner,
    private val clickCallback: (Banner) -> Unit,
    private val closeCallback: (String, String) -> Unit
) : SimpleFooter<Banner>(banner) {
    override val viewType: Int = -3

    override fun createViewHolder(parent: ViewGroup): MessageViewHolder<Banner> {
        return when {
            else -> BannerViewHolder.create(
                parent,
                clickCallback,
                closeCallBack = closeCallback
            )
        }
    }

    override val isVisible: Boolean get() {
        // !== compares identity, so only the Banner.dummyBanner instance itself hides the header.
        return value !== Banner.dummyBanner
    }
}
