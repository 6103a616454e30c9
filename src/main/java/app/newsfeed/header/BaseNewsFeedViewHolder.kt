/*
 * The base of the feed's story rows (the Story* holders of the category page, and the older
 * NewsFeedHeaderViewHolder / NewsFeedItemViewHolder / NewsFeedHeaderHolder renderers). A row is
 * bound from a NewsFeedParsedDataModel; taps go to the adapter as the messages below (item,
 * category, share, bookmark added or removed, media preview, podcast), which the feed, detail and
 * bookmark adapters turn into their callbacks. The helpers bind the parts that the rows share: the
 * title with its slug and tag, the category or date line, the thumbnail with its play icon and
 * carousel preview, the video duration, the podcast call to action, the free tag, the bookmark
 * button, the sub-head, and the live-blog box with its blinking dot.
 */
package app.newsfeed.header

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.device.MarathiDateFormatter
import app.imageloader.ImageLoader
import app.imageloader.Size
import app.paging.adapter.AdapterMessage
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.ui.base.Binder2
import app.ui.base.KeyedBinder
import app.ui.base.KeyedState
import app.uicomponents.ContentComponent
import app.uicomponents.MediaComponent
import app.util.AppUtils
import com.bhaskar.divyamarathi.R
import com.google.android.material.button.MaterialButton
import com.valbeto.libraries.markupprocessor.markup.models.ForegroundColorMarkup
import com.valbeto.libraries.markupprocessor.markup.models.HexColor
import app.markup.MarkupItem
import com.valbeto.libraries.markupprocessor.markup.models.RoundedWithGradientMarkup
import com.valbeto.libraries.newscommonmodels.detail.data.CarouselPreview
import com.valbeto.libraries.newscommonmodels.detail.data.Tag
import com.valbeto.libraries.newscommonmodels.feed.ui.model.FeedBlog
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import com.valbeto.libraries.uicomponents.models.ParagraphUiComponent
import com.valbeto.libraries.uicomponents.models.VideoUiComponent
import viewbinding.LiveUpdateItemBinding
import java.util.concurrent.TimeUnit

abstract class BaseNewsFeedViewHolder(
    binding: ViewBinding,
    adapterMessageCallback: MessageCallback,
    private val imageLoader: ImageLoader,
    /** The adapter's video-icon flag: with it, a story marked as holding a video shows the play icon */
    protected val isCompact: Boolean,
) : MessageViewHolder<NewsFeedParsedDataModel>(binding.root, adapterMessageCallback),
    KeyedBinder<NewsFeedParsedDataModel> {

    /** The tapped play icon's bounce */
    val tapPlayBounceAnimation: Animation =
        AnimationUtils.loadAnimation(itemView.context, R.anim.play_click_bounce_animation)

    init {
        itemView.setOnClickListener { sendMessage(ItemClickMessage) }
    }

    override val supportedKeys: Set<KeyedState.StateKey> = setOf(KeyedState.StateKey.NEWS_FEED_ITEM_CHANGED)

    override fun bindWith(item: NewsFeedParsedDataModel, keys: List<KeyedState>, listPosition: Int) = bind(item)

    /** Whether the slug before the title takes the category's colour */
    open fun shouldApplySlugColor(): Boolean = true

    open fun getTagBackgroundColorStart(tag: Tag): HexColor = tag.bgColorStart

    open fun getTagBackgroundColorEnd(tag: Tag?): HexColor? = tag?.bgColorEnd

    open fun getTagTextColor(tag: Tag): HexColor = HexColor.fromColorInt(android.graphics.Color.WHITE)

    fun getDefaultSlugColor(): HexColor =
        HexColor.fromColorInt(AppUtils.resolveThemeColor(androidx.appcompat.R.attr.colorAccent, itemView.context))

    @get:JvmName("thumbnailRadiusPx")
    val thumbnailRadius: Int get() = getThumbnailRadius()

    fun getThumbnailRadius(): Int =
        itemView.resources.getDimensionPixelSize(com.valbeto.features.newsfeed.R.dimen.feed_thumbnail_corner_radius)

    /**
     * The title as one paragraph: the tag (on its gradient) and the slug (in the category's colour,
     * or the theme's accent) before it. Example: tag "LIVE", slug "Sports", title "Final" gives
     * "LIVE Sports | Final".
     */
    fun updateHeaderTitle(
        textView: TextView,
        titleLinker: Binder2<in ParagraphUiComponent>,
        title: String,
        slug: String?,
        slugColor: HexColor?,
        tag: Tag?,
    ) {
        val text = StringBuilder()
        val markups = mutableListOf<MarkupItem>()
        if (tag != null && tag.text.isNotBlank()) {
            markups += RoundedWithGradientMarkup(
                start = 0,
                end = tag.text.length,
                backgroundColorStart = getTagBackgroundColorStart(tag),
                backgroundColorEnd = getTagBackgroundColorEnd(tag),
                textColor = getTagTextColor(tag),
                radius = TAG_RADIUS,
            )
            text.append(tag.text).append(' ')
        }
        if (!slug.isNullOrBlank()) {
            val start = text.length
            text.append(slug).append(" | ")
            if (shouldApplySlugColor()) {
                markups += ForegroundColorMarkup(start, start + slug.length, slugColor ?: getDefaultSlugColor())
            }
        }
        text.append(title)
        textView.visibility = View.VISIBLE
        titleLinker.bind(ParagraphUiComponent(text.toString(), markups))
    }

    /** The category's name, or the story's date where the story asks for it; hidden when there is neither */
    fun updateCategoryOrDate(
        textView: TextView,
        binder: Binder2<in ParagraphUiComponent>,
        categoryName: String?,
        formattedDate: String?,
        shouldShowDate: Boolean,
    ) {
        val text = if (shouldShowDate) formattedDate else categoryName
        if (text.isNullOrBlank()) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            binder.bind(ParagraphUiComponent(text))
        }
    }

    /**
     * The thumbnail and its play icon. A carousel preview shows its first picture in the preview
     * view with the "1/n" index; otherwise the story's media is shown, and a story without media has
     * no thumbnail. The play icon shows for a video, or for a story marked as holding one.
     */
    fun updateMediaComponent(
        imageView: ImageView,
        playIcon: ImageView,
        mediaComponentUIDelegate: Binder2<MediaComponent>,
        mediaComponent: MediaComponent?,
        containsVideo: Boolean,
        carouselPreviewMediaComponent: CarouselPreview? = null,
        carouselIndex: TextView? = null,
        imageCarouselPreview: ImageView? = null,
        carouselPreviewMediaComponentDelegate: Binder2<MediaComponent>? = null,
    ) {
        val isVideo = mediaComponent is VideoUiComponent || (containsVideo && isCompact)
        if (carouselPreviewMediaComponent != null && imageCarouselPreview != null && carouselPreviewMediaComponentDelegate != null) {
            carouselIndex?.text = "1/${carouselPreviewMediaComponent.count}"
            carouselIndex?.visibility = if (carouselPreviewMediaComponent.count > 0) View.VISIBLE else View.GONE
            imageView.visibility = View.GONE
            imageCarouselPreview.visibility = View.VISIBLE
            playIcon.visibility = if (isVideo) View.VISIBLE else View.GONE
            carouselPreviewMediaComponentDelegate.bind(carouselPreviewMediaComponent.media)
            return
        }
        carouselIndex?.visibility = View.GONE
        imageCarouselPreview?.visibility = View.GONE
        if (mediaComponent == null) {
            imageView.visibility = View.GONE
            playIcon.visibility = View.GONE
            imageLoader.clear(imageView)
        } else {
            imageView.visibility = View.VISIBLE
            playIcon.visibility = if (isVideo) View.VISIBLE else View.GONE
            mediaComponentUIDelegate.bind(mediaComponent)
        }
    }

    /** The first video's length as m:ss (h:mm:ss past an hour); hidden for a story without one */
    fun checkAndUpdateVideoDuration(textView: TextView, media: List<MediaComponent>, containsVideo: Boolean) {
        val duration = (media.firstOrNull { it is VideoUiComponent } as VideoUiComponent?)?.duration
        if (!containsVideo || duration == null || duration <= 0) {
            textView.visibility = View.GONE
            return
        }
        val hours = TimeUnit.SECONDS.toHours(duration)
        val minutes = TimeUnit.SECONDS.toMinutes(duration) % 60
        val seconds = duration % 60
        textView.text = if (hours > 0) "%d:%02d:%02d".format(hours, minutes, seconds) else "%d:%02d".format(minutes, seconds)
        textView.visibility = View.VISIBLE
    }

    /** A podcast story shows its play call to action; a highlighted one shows it in place of the category line and free tag */
    fun updatePodcastCta(
        textPlayPodcast: TextView,
        textCategoryOrDate: TextView,
        textArticleFreeType: TextView,
        hasPodcast: Boolean,
        isHighlighted: Boolean,
    ) {
        textPlayPodcast.visibility = if (hasPodcast) View.VISIBLE else View.GONE
        if (hasPodcast && isHighlighted) {
            textCategoryOrDate.visibility = View.GONE
            textArticleFreeType.visibility = View.GONE
        }
    }

    fun updateArticleLockType(textView: TextView, showFreeTag: Boolean) {
        textView.visibility = if (showFreeTag) View.VISIBLE else View.GONE
    }

    fun getBookmarkLocalState(bookmark: Boolean?): Boolean = bookmark ?: false

    fun updateBookmarkButton(button: MaterialButton, isBookmarked: Boolean) {
        button.isCheckable = true
        button.isChecked = isBookmarked
    }

    /** Tells the adapter which way the bookmark went: the checkable button's click has already turned it over */
    fun onBookmarkClick(button: MaterialButton) {
        val bookmark = button.isChecked
        updateBookmarkButton(button, bookmark)
        sendMessage(if (bookmark) BookmarkAddedMessage else BookmarkRemovedMessage)
    }

    /** The local-category link of a story from the reader's city: the category's name, shown only where the story asks for it */
    fun updateLocalCategory(textView: TextView, categoryName: String?, isShown: Boolean) {
        textView.text = categoryName
        textView.visibility = if (isShown && !categoryName.isNullOrBlank()) View.VISIBLE else View.GONE
    }

    /** The sub-head under the title, where the template has one */
    fun bindSubHead(
        textView: TextView,
        binder: Binder2<in ContentComponent>,
        subHead: ContentComponent?,
        isEnabled: Boolean,
    ) {
        if (isEnabled && subHead != null) {
            textView.visibility = View.VISIBLE
            binder.bind(subHead)
        } else {
            textView.visibility = View.GONE
        }
    }

    /** The live blog's box: its heading and its two latest entries, each with its time */
    fun bindLiveBlog(
        layoutLiveBlog: LiveUpdateItemBinding,
        blog: FeedBlog?,
        relativeTimeFormatter: MarathiDateFormatter,
        isVisible: Boolean,
    ) {
        val updates = blog?.updates
        if (!isVisible || updates == null) {
            layoutLiveBlog.root.visibility = View.GONE
            return
        }
        layoutLiveBlog.root.visibility = View.VISIBLE
        layoutLiveBlog.liveTitle.text = updates.sectionHeader
        val entries = listOf(
            Triple(layoutLiveBlog.liveUpdateFirst, layoutLiveBlog.bulletFirst, updates.data.getOrNull(0)),
            Triple(layoutLiveBlog.liveUpdateSecond, layoutLiveBlog.bulletSecond, updates.data.getOrNull(1)),
        )
        for ((text, bullet, entry) in entries) {
            val visibility = if (entry == null) View.GONE else View.VISIBLE
            text.visibility = visibility
            bullet.visibility = visibility
            if (entry != null) text.text = "${relativeTimeFormatter.timeFormatter.format(entry.createdTime)} ${entry.title}"
        }
        layoutLiveBlog.bulletLine.visibility = if (updates.data.size > 1) View.VISIBLE else View.GONE
    }

    /** The live dot blinks while the blog is live, and is hidden otherwise */
    fun applyLiveBlinkAnimation(view: ImageView, isLive: Boolean) {
        if (isLive) {
            view.visibility = View.VISIBLE
            view.startAnimation(blink())
        } else {
            clearAnimation(view)
            view.visibility = View.GONE
        }
    }

    /** A row that comes back on screen starts its live dot again */
    fun applyLiveBlinkerAnimationOnAttachToWindow(view: ImageView) {
        if (view.visibility == View.VISIBLE) view.startAnimation(blink())
    }

    fun clearAnimation(view: View) = view.clearAnimation()

    /** The same binders in the receiver form that some rows call them in */
    @JvmName("applyLiveBlinkAnimationTo")
    fun ImageView.applyLiveBlinkAnimation(isLive: Boolean) = applyLiveBlinkAnimation(this, isLive)
    @JvmName("bindLiveBlogTo")
    fun LiveUpdateItemBinding.bindLiveBlog(blog: FeedBlog?, relativeTimeFormatter: MarathiDateFormatter, isVisible: Boolean) =
        bindLiveBlog(this, blog, relativeTimeFormatter, isVisible)
    @JvmName("applyLiveBlinkerAnimationOnAttachTo")
    fun ImageView.applyLiveBlinkerAnimationOnAttachToWindow() = applyLiveBlinkerAnimationOnAttachToWindow(this)
    @JvmName("updateHeaderTitleOf")
    fun TextView.updateHeaderTitle(titleLinker: Binder2<in ParagraphUiComponent>, title: String, slug: String?, slugColor: HexColor?, tag: Tag?) =
        updateHeaderTitle(this, titleLinker, title, slug, slugColor, tag)

    private fun blink(): Animation = AlphaAnimation(1f, 0f).apply {
        duration = BLINK_MILLIS
        repeatMode = Animation.REVERSE
        repeatCount = Animation.INFINITE
    }

    /** A row's tap: open the story */
    object ItemClickMessage : AdapterMessage<Unit>

    /** The category line's tap */
    object UpdateMessage : AdapterMessage<Unit>

    /** The share button's tap */
    object ReloadMessage : AdapterMessage<Unit>

    object BookmarkAddedMessage : AdapterMessage<Unit>

    object BookmarkRemovedMessage : AdapterMessage<Unit>

    /** The play icon's tap: preview the story's media */
    class MediaPreviewClickedMessage : AdapterMessage<Unit>

    /** A video story's tap (bookmarks) */
    class VideoClickedMessage : AdapterMessage<Unit>

    /** The podcast call to action's tap */
    object ErrorMessage : AdapterMessage<Unit>

    /** The taps of the story row under the names it sends them by */
    object NewsFeedMessage {
        val OnArticleClick = ItemClickMessage
        val OnLocalCategoryClick = UpdateMessage
        val OnShareClick = ReloadMessage
        val OnPodcastClick = ErrorMessage
    }

    /** The change of a row's story, with the story as it was, for a partial rebind */
    data class NewsFeedPayload(val oldData: NewsFeedParsedDataModel?) : KeyedState {
        override val key: KeyedState.StateKey get() = KeyedState.StateKey.NEWS_FEED_ITEM_CHANGED
    }

    companion object {
        @JvmField
        val IMAGE_SIZE_FEED = Size(width = 256, height = 256)
        private const val TAG_RADIUS = 8f
        private const val BLINK_MILLIS = 600L
    }
}
