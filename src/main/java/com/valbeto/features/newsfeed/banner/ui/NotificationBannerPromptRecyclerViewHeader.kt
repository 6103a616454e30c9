/*
 * Feed header holding one NotificationBannerPrompt; it creates a
 * NotificationBannerPromptViewHolder with the click callback and is visible only when its value is
 * not the dummy prompt instance.
 */
package com.valbeto.features.newsfeed.banner.ui

import app.paging.adapter.MessageViewHolder
import app.paging.adapter.SimpleFooter
import android.view.ViewGroup
import com.valbeto.features.newsfeed.banner.domain.NotificationBannerPrompt

class NotificationBannerPromptRecyclerViewHeader(
    notificationBannerPrompt: NotificationBannerPrompt,
    private val clickCallback: (NotificationBannerPrompt) -> Unit
) : SimpleFooter<NotificationBannerPrompt>(notificationBannerPrompt) {

    override val viewType: Int = -9

    override fun createViewHolder(parent: ViewGroup): MessageViewHolder<NotificationBannerPrompt> {
        return NotificationBannerPromptViewHolder.create(
            parent,
            clickCallback
        )
    }

    /**
     * Identity comparison: the dummy emitted by NotificationBannerPromptUseCase hides the header,
     * while any other instance shows it.
     */
    override val isVisible: Boolean get() = value !== NotificationBannerPrompt.DUMMY_NOTIFICATION_BANNER_PROMPT
}
