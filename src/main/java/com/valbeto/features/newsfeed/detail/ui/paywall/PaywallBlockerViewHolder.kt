/*
 * Renders the paywall prompt row in the news detail list and turns its button taps into adapter
 * messages. The companion from() inflates the row and sets its background. bind() then fills the
 * header, the sub-header and up to two call-to-action buttons from a
 * DataItem.PaywallPromptComponent. Each tap goes out through sendMessage as a PaywallPromptClicked
 * carrying the tapped CTA's type and text.
 */
package com.valbeto.features.newsfeed.detail.ui.paywall

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import com.valbeto.features.newsfeed.R
import com.valbeto.features.newsfeed.databinding.ItemPaywallBinding
import com.valbeto.features.newsfeed.detail.ui.DataItem
import com.valbeto.features.newsfeed.detail.ui.NewsDetailRecyclerViewAdapter

class PaywallBlockerViewHolder(
    private val binding: ItemPaywallBinding,
    adapterMessageCallback: MessageCallback
) : MessageViewHolder<DataItem.PaywallPromptComponent>(
    binding.root,
    adapterMessageCallback
) {

    /**
     * Each part is switched on only when its data is present. Only the CTA buttons are hidden
     * first, so any other part without data keeps the visibility set in the layout.
     */
    override fun bind(data: DataItem.PaywallPromptComponent) {
        with(binding) {

            if (data.header.isNotEmpty()) {
                textViewHeader.isVisible = true
                textViewHeader.text = data.header
            }

            if (data.subHead.isNotEmpty()) {
                textViewSubHeader.isVisible = true
                // The sub-header holds HTML and is parsed in legacy mode, so markup such as bold
                // tags shows as styled text rather than raw tags.
                textViewSubHeader.text = HtmlCompat.fromHtml(data.subHead, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }

            // The first CTA drives the buy button and the second drives the not-now button. With a
            // one-element list only the buy button is shown, and entries past the second are
            // ignored.
            btnBuyMembership.isVisible = false
            data.cta.getOrNull(0)?.let {
                btnBuyMembership.isVisible = true
                btnBuyMembership.text = it.text
                // The listener captures this CTA item, so the message reports the type and text of
                // the item bound here.
                btnBuyMembership.setOnClickListener { _ ->
                    sendMessage(
                        NewsDetailRecyclerViewAdapter.PaywallPromptClicked(
                            it.type,
                            it.text
                        )
                    )
                }
            }

            btnNotNow.isVisible = false
            data.cta.getOrNull(1)?.let {
                btnNotNow.isVisible = true
                btnNotNow.text = it.text
                btnNotNow.setOnClickListener { _ ->
                    sendMessage(
                        NewsDetailRecyclerViewAdapter.PaywallPromptClicked(
                            it.type,
                            it.text
                        )
                    )
                }
            }
        }
    }

    companion object {
        fun from(parent: ViewGroup, adapterMessageCallback: MessageCallback): PaywallBlockerViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Passing false leaves attaching the row to the list, while parent is still used to
            // resolve the layout params.
            val binding = ItemPaywallBinding.inflate(layoutInflater, parent, false)
            // The fade background is only applied above Lollipop MR1
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                AppCompatResources.getDrawable(
                    parent.context,
                    R.drawable.canvas_overlap_fade_bg
                )?.let {
                    // The background is replaced only if the drawable resolves; otherwise the
                    // layout's own background stays.
                    binding.root.background = it
                }
            }
            return PaywallBlockerViewHolder(binding, adapterMessageCallback)
        }
    }

}
