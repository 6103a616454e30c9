/*
 * Shows a notification prompt's title and call-to-action text, and forwards taps on the
 * call-to-action button, with the whole prompt, to the click callback. create inflates the binding
 * without attaching it to the parent.
 */
package com.valbeto.features.newsfeed.banner.ui

import app.paging.adapter.MessageViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.valbeto.features.newsfeed.banner.domain.NotificationBannerPrompt
import com.valbeto.features.newsfeed.databinding.ItemNotificationBannerPromptBinding

class NotificationBannerPromptViewHolder(
    private val binding: ItemNotificationBannerPromptBinding,
    private val clickCallback: (NotificationBannerPrompt) -> Unit
) : MessageViewHolder<NotificationBannerPrompt>(binding.root) {

    override fun bind(data: NotificationBannerPrompt) {
        binding.textBannerPrompt.text = data.bannerTitle
        binding.btnBannerCta.text = data.ctaTitle
        // Set on every bind so a recycled holder passes the prompt it currently shows.
        binding.btnBannerCta.setOnClickListener { clickCallback(data) }
    }

    companion object {

        fun create(
            parent: ViewGroup,
            clickCallback: (NotificationBannerPrompt) -> Unit
        ): NotificationBannerPromptViewHolder {
            // Inflated with attachToRoot false, leaving attachment to the RecyclerView.
            val binding = ItemNotificationBannerPromptBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return NotificationBannerPromptViewHolder(binding, clickCallback)
        }
    }
}
