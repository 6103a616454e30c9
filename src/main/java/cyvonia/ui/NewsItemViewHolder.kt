/*
 * Renders one notification story row and reports taps upward. A click anywhere on the row sends
 * ItemClickMessage through the message callback to the adapter. bind fills in the text, relative
 * time, thumbnail and video badge, and picks read or unread colors from the theme.
 */
package cyvonia.ui

import androidx.core.view.isVisible
import app.device.RelativeTimeFormatter
import app.imageloader.GlideImageLoader
import app.imageloader.ImageOptions
import app.imageloader.Size
import app.notification.newsfeed.NotificationNewsFeedItem
import app.paging.adapter.AdapterMessage
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.ui.bindings.ItemNotificationNewsFeedBinding
import app.util.AppUtils
import com.bhaskar.divyamarathi.R
import image.transform.ImageTransform
import kotlin.math.roundToInt

class NewsItemViewHolder(
    private val binding: ItemNotificationNewsFeedBinding,
    private val relativeTimeFormatter: RelativeTimeFormatter,
    messageCallback: MessageCallback,
) : MessageViewHolder<NotificationNewsFeedItem>(binding.root, messageCallback) {

    object ItemClickMessage : AdapterMessage<Unit>

    /**
     * The listener is set once per holder, not on every bind, and carries no item; the adapter
     * receives the item for the holder's position along with the message.
     */
    init {
        itemView.setOnClickListener {
            sendMessage(ItemClickMessage)
        }
    }

    /**
     * Built once per holder and reused for every image load. The corner radius dimension is
     * rounded to whole pixels; for example, 7.6 becomes 8.
     */
    private val imageOptions = ImageOptions(
        placeholderResId = R.drawable.ic_bhaskar_placeholder,
        transformations = listOf(
            ImageTransform.CenterCrop,
            ImageTransform.RoundedCorner(itemView.context.resources.getDimension(R.dimen.notification_feed_thumbnail_corner_radius).roundToInt()),
        ),
        size = Size(128, 128),
    )

    override fun bind(data: NotificationNewsFeedItem) {
        binding.descTv.text = data.description
        val displayTime = relativeTimeFormatter.formatRelative(data.sentTime, data.displayTime)
        // The time view is made visible only when the formatter returns text.
        if (displayTime != null) {
            binding.timeTv.isVisible = true
            binding.timeTv.text = displayTime
        } else {
            binding.timeTv.isVisible = false
        }
        GlideImageLoader.getInstance(binding.root.context.applicationContext)
            .load(
                imageView = binding.iconIv,
                url = data.imageUrl,
                options = imageOptions,
            )

        // This is an exact, case-sensitive match, so a type of "video" shows no badge.
        binding.videoIconIv.isVisible = data.notifType == "VIDEO"
        // Both branches set the text color and the background, so a recycled row never keeps the
        // other state's colors.
        if (data.selected) {
            binding.descTv.setTextColor(AppUtils.resolveThemeColor(R.attr.colorOnPrimaryTwo, itemView.context))
            binding.root.setBackgroundColor(AppUtils.resolveThemeColor(R.attr.colorTabBackground, itemView.context))
        } else {
            binding.descTv.setTextColor(AppUtils.resolveThemeColor(R.attr.colorOnPrimary, itemView.context))
            binding.root.setBackgroundColor(AppUtils.resolveThemeColor(R.attr.colorPrimary, itemView.context))
        }
    }
}
