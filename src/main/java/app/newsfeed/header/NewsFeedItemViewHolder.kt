/*
 * Renders one news-feed row from a NewsFeedParsedDataModel: the title link, the free tag, the
 * bookmark state, the category or date, the local-category link, a thumbnail or carousel preview,
 * the video duration, a podcast call to action and a live-blog block with a blinking indicator.
 * The companion create inflates the row layout, looks up each required child view and builds the
 * binding the holder wraps. A full bind draws every part. bindWith compares against the previous
 * model carried in a NewsFeedPayload and redraws only the parts whose inputs changed. Listeners
 * set once in init turn taps into NewsFeedMessage values, and the blinker animation is restarted
 * on window attach and cleared on unbind.
 */
package app.newsfeed.header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.collection.arraySetOf
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings

import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.newscommonmodels.detail.data.CarouselPreview
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import com.valbeto.libraries.uicomponents.models.VideoUiComponent
import com.google.android.material.button.MaterialButton

import app.imageloader.ImageLoader
import app.imageloader.ImageOptions
import app.device.MarathiDateFormatter
import app.paging.adapter.MessageCallback
import app.ui.binding.MediaComponentBinder
import app.uicomponents.MediaComponent
import app.ui.render.BaseImageViewHolder
import app.ui.render.LinkTextViewHolder
import app.ui.render.createParagraphViewHolder as setUpLinkText
import app.ui.base.KeyedState
import app.observers.DispatchingClickListener
import image.transform.ImageTransform
import viewbinding.ItemNewsFeedBinding
import viewbinding.LiveUpdateItemBinding

class NewsFeedItemViewHolder(
    val binding: ItemNewsFeedBinding,
    private val glideImageLoader: ImageLoader,
    private val relativeTimeFormatter: MarathiDateFormatter,
    linkClickHandler: LinkTextViewHolder.LinkClickHandler,
    adapterMessageCallback: MessageCallback,
    containsVideoSupport: Boolean,
) : BaseNewsFeedViewHolder(
    binding,
    adapterMessageCallback,
    glideImageLoader,
    containsVideoSupport,
) {

    /**
     * Built once per holder, so getSupportedKeys always returns this same one-element set.
     */
    override val supportedKeys: Set<KeyedState.StateKey> = arraySetOf(KeyedState.StateKey.NEWS_FEED_ITEM_CHANGED)

    /**
     * The link-text helpers for the title and the category are created once, with the movement
     * method OFF. The same helper is handed to every bind and bindWith, so a rebind only updates
     * text on it.
     */
    private val titleLinkText =
        setUpLinkText(
            binding.root,
            binding.textTitle,
            linkClickHandler,
            LinkTextViewHolder.MovementMethodState.OFF
        )
    private val categoryLinkText =
        setUpLinkText(
            binding.root,
            binding.textCategoryOrDate,
            linkClickHandler,
            LinkTextViewHolder.MovementMethodState.OFF
        )
    /**
     * Each image is center-cropped and then rounded with the radius from getThumbnailRadius, so
     * the corners are cut from the cropped frame. It is requested at IMAGE_SIZE_FEED and shows the
     * placeholder drawable until it loads. Null is passed for the two arguments after the image
     * view.
     */
    private val thumbnailBinder =
        MediaComponentBinder(
            binding.root,
            binding.imageThumbnail,
            null,
            null,
            BaseImageViewHolder.MediaOptions(
                ImageOptions(
                    placeholderResId = R.drawable.ic_bhaskar_placeholder,
                    transformations = listOf(
                        ImageTransform.CenterCrop,
                        ImageTransform.RoundedCorner(getThumbnailRadius())
                    ),
                    size = IMAGE_SIZE_FEED
                ),
                false
            )
        )

    /**
     * Listeners are attached once at construction and survive every rebind. Each one sends a fixed
     * message carrying no item data. A tap on the thumbnail counts as opening the article.
     */
    init {
        binding.btnShare.setOnClickListener { sendMessage(NewsFeedMessage.OnShareClick) }
        binding.localCategoryTextview.setOnClickListener { sendMessage(NewsFeedMessage.OnLocalCategoryClick) }
        binding.btnBookmark.setOnClickListener { onBookmarkClick(binding.btnBookmark) }
        binding.imageThumbnail.setOnClickListener { sendMessage(NewsFeedMessage.OnArticleClick) }
        binding.textPlayPodcast.setOnClickListener { sendMessage(NewsFeedMessage.OnPodcastClick) }
        binding.imagePlayIcon.setOnClickListener(DispatchingClickListener(this, 24))
    }

    /**
     * Restarting the blinker here lets a row that is detached and reattached during scrolling,
     * without a rebind, resume its animation.
     */
    override fun attachedToWindow() {
        applyLiveBlinkerAnimationOnAttachToWindow(binding.ivLiveBlink)
    }

    /**
     * A carousel preview takes priority over the first header media. For example, count 5 shows
     * "1/5". Count 0 still sets "1/0" but hides the label. In the carousel case the preview's own
     * media is bound, yet the play icon still depends on containsVideo or on the first header
     * media being a VideoUiComponent.
     */
    fun bindThumbnail(
        thumbnailImageView: ImageView,
        videoPlayIconImageView: ImageView,
        slideNumberTextView: TextView,
        thumbnailBinder: MediaComponentBinder,
        thumbnailMediaComponent: MediaComponent?,
        thumbnailContainsVideo: Boolean,
        carouselPreview: CarouselPreview?
    ) {
        carouselPreview?.let {
            val drawableText = "1/${it.count}"
            slideNumberTextView.text = drawableText
            slideNumberTextView.visibility =
                if (it.count > 0) View.VISIBLE else View.GONE
            thumbnailImageView.visibility = View.VISIBLE
            videoPlayIconImageView.visibility =
                if (thumbnailContainsVideo || (thumbnailMediaComponent is VideoUiComponent)) View.VISIBLE else View.GONE
            thumbnailBinder.bind(it.media)
        }

        // Without a carousel the slide label is always hidden, and the first header media, if any,
        // becomes the thumbnail.
        if (carouselPreview == null) {
            slideNumberTextView.visibility = View.GONE
            thumbnailMediaComponent?.let {
                thumbnailImageView.visibility = View.VISIBLE
                videoPlayIconImageView.visibility =
                    if (thumbnailContainsVideo || (thumbnailMediaComponent is VideoUiComponent)) View.VISIBLE else View.GONE
                thumbnailBinder.bind(it)
            }
            // With nothing to show, the image and play icon are removed and the loader is cleared.
            // A recycled view therefore cannot keep showing the previous row's image or a pending
            // load.
            if (thumbnailMediaComponent == null) {
                thumbnailImageView.visibility = View.GONE
                videoPlayIconImageView.visibility = View.GONE
                glideImageLoader.clear(thumbnailImageView)
            }
        }
    }

    /**
     * Draws every part unconditionally. A data object of any other type fails the cast with
     * ClassCastException. A null activityCounts shows the bookmark as off.
     */
    override fun bind(data: NewsFeedParsedDataModel) {
        val parsedData = data as NewsFeedParsedDataModel
        updateHeaderTitle(
            binding.textTitle,
            titleLinkText,
            parsedData.header.title,
            parsedData.header.slug,
            parsedData.categoryColor,
            parsedData.header.tag,
        )
        updateArticleLockType(binding.textArticleFreeType, parsedData.showFreeTag)
        updateBookmarkButton(binding.btnBookmark, parsedData.activityCounts?.bookmark ?: false)

        // The display name wins unless it is null or blank. So "" or "  " falls back to
        // categoryName, which may itself be null.
        val category = parsedData.categoryDisplayName.takeIf { it.isNullOrBlank().not() }
            ?: parsedData.categoryName
        updateCategoryOrDate(
            binding.textCategoryOrDate,
            categoryLinkText,
            category,
            parsedData.cacheFormattedModifiedTime,
            parsedData.shouldShowDate
        )
        updateLocalCategory(binding.localCategoryTextview, category, parsedData.isShowLocalCatLink)

        // An empty media list gives null here, which, absent a carousel, hides the thumbnail and
        // play icon.
        val thumbnailMediaComponent = parsedData.header.media.getOrNull(0)
        bindThumbnail(
            binding.imageThumbnail,
            binding.imagePlayIcon,
            binding.carouselIndex,
            thumbnailBinder,
            thumbnailMediaComponent,
            parsedData.header.containsVideo,
            parsedData.header.carouselPreview
        )
        checkAndUpdateVideoDuration(
            binding.textVideoDuration,
            parsedData.header.media,
            parsedData.header.containsVideo
        )
        // The category/date and free-tag views are passed along so the podcast update can adjust
        // those siblings too. The highlight flag is true only when a podcast exists and its
        // highlight is true.
        updatePodcastCta(
            binding.textPlayPodcast,
            binding.textCategoryOrDate,
            binding.textArticleFreeType,
            parsedData.podcast != null,
            parsedData.podcast?.highlight == true
        )
        bindLiveBlog(
            binding.layoutLiveBlog,
            parsedData.blog,
            relativeTimeFormatter,
            parsedData.blog != null
        )
        // A null blog counts as not live, so the blinker is not animated.
        applyLiveBlinkAnimation(
            binding.ivLiveBlink,
            parsedData.blog?.isLive == true
        )
    }

    // Only the parts that differ from the previous model are rebound
    override fun bindWith(data: NewsFeedParsedDataModel, payloads: List<KeyedState>, position: Int) {
        // Only the first payload is consulted. If it is not a NewsFeedPayload, or carries no
        // oldData, nothing is redrawn at all.
        val parsedData = data as NewsFeedParsedDataModel
        val payload = payloads.getOrNull(0) as? NewsFeedPayload ?: return
        val oldParsedData = payload.oldData ?: return

        // The tag is compared by its text only, so a change to other tag fields alone does not
        // redraw the title.
        if (oldParsedData.header.title != parsedData.header.title ||
            oldParsedData.header.slug != parsedData.header.slug ||
            oldParsedData.header.tag?.text != parsedData.header.tag?.text
        ) {
            updateHeaderTitle(
                binding.textTitle,
                titleLinkText,
                parsedData.header.title,
                parsedData.header.slug,
                parsedData.categoryColor,
                parsedData.header.tag,
            )
        }
        if (oldParsedData.articleLockType != parsedData.articleLockType) {
            updateArticleLockType(binding.textArticleFreeType, parsedData.showFreeTag)
        }
        // The old bookmark value goes through getBookmarkLocalState, while the new one defaults to
        // false when activityCounts is null.
        if (getBookmarkLocalState(oldParsedData.activityCounts?.bookmark) != (parsedData.activityCounts?.bookmark ?: false)) {
            updateBookmarkButton(binding.btnBookmark, parsedData.activityCounts?.bookmark ?: false)
        }

        // The same blank-name fallback as in bind is applied to both models, so a switch between a
        // blank display name and a null one compares as equal when the category names match.
        val oldCategory =
            oldParsedData.categoryDisplayName.takeIf { it.isNullOrBlank().not() } ?: oldParsedData.categoryName
        val newCategory =
            parsedData.categoryDisplayName.takeIf { it.isNullOrBlank().not() } ?: parsedData.categoryName
        // A modified-time change matters only while the date is shown. For example, with
        // shouldShowDate false in both models, a new cacheFormattedModifiedTime causes no redraw.
        if (oldCategory != newCategory ||
            oldParsedData.shouldShowDate != parsedData.shouldShowDate ||
            (parsedData.shouldShowDate && oldParsedData.cacheFormattedModifiedTime != parsedData.cacheFormattedModifiedTime)
        ) {
            updateCategoryOrDate(
                binding.textCategoryOrDate,
                categoryLinkText,
                newCategory,
                parsedData.cacheFormattedModifiedTime,
                parsedData.shouldShowDate
            )
        }
        // The local-category link depends on the same resolved category name, so a category change
        // redraws it as well.
        if (oldCategory != newCategory || oldParsedData.isShowLocalCatLink != parsedData.isShowLocalCatLink) {
            updateLocalCategory(binding.localCategoryTextview, newCategory, parsedData.isShowLocalCatLink)
        }

        val thumbnailMediaComponent = oldParsedData.header.media.getOrNull(0)
        val newThumbnailMediaComponent = parsedData.header.media.getOrNull(0)
        val oldCarouselPreview = oldParsedData.header.carouselPreview
        val carouselPreview = parsedData.header.carouselPreview
        // The thumbnail is rebound when either the first media or the carousel preview differs by
        // equals. An unchanged pair keeps the loaded image without a new request.
        if (thumbnailMediaComponent != newThumbnailMediaComponent || oldCarouselPreview != carouselPreview) {
            bindThumbnail(
                binding.imageThumbnail,
                binding.imagePlayIcon,
                binding.carouselIndex,
                thumbnailBinder,
                newThumbnailMediaComponent,
                parsedData.header.containsVideo,
                carouselPreview
            )
        }

        // The video duration is refreshed on every partial bind, with no comparison against the
        // old model.
        checkAndUpdateVideoDuration(
            binding.textVideoDuration,
            parsedData.header.media,
            parsedData.header.containsVideo
        )
        if (oldParsedData.podcast != parsedData.podcast) {
            updatePodcastCta(
                binding.textPlayPodcast,
                binding.textCategoryOrDate,
                binding.textArticleFreeType,
                parsedData.podcast != null,
                parsedData.podcast?.highlight == true
            )
        }
        // The live-blog view and the blinker animation are redrawn together. When the blog is
        // equal, an already running animation is left alone.
        if (oldParsedData.blog != parsedData.blog) {
            bindLiveBlog(
                binding.layoutLiveBlog,
                parsedData.blog,
                relativeTimeFormatter,
                parsedData.blog != null
            )
            applyLiveBlinkAnimation(
                binding.ivLiveBlink,
                parsedData.blog?.isLive == true
            )
        }
    }

    /**
     * Stops the blinker so a recycled holder does not keep animating for a row it no longer shows.
     */
    override fun unbind() {
        clearAnimation(binding.ivLiveBlink)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            glideImageLoader: ImageLoader,
            feedBlogRelativeTimeFormatter: MarathiDateFormatter,
            linkClickHandler: LinkTextViewHolder.LinkClickHandler,
            adapterMessageCallback: MessageCallback,
            containsVideoSupport: Boolean,
        ): NewsFeedItemViewHolder {
            // The view is inflated with attachToRoot false, so the parent decides when the row is
            // added.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_feed, parent, false)

            // Reports the first required child view that the inflated layout lacks
            fun missingView(id: Int): NullPointerException =
                NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            // The lookups run in this order, and the first view the layout lacks aborts creation.
            // Some views are only checked for presence and are not passed to the binding.
            ViewBindings.findChildViewById<Barrier>(view, R.id.barrier)
                ?: throw missingView(R.id.barrier)
            ViewBindings.findChildViewById<Barrier>(view, R.id.barrier_actions)
                ?: throw missingView(R.id.barrier_actions)
            val btnBookmark = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_bookmark)
                ?: throw missingView(R.id.btn_bookmark)
            val btnShare = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_share)
                ?: throw missingView(R.id.btn_share)
            val carouselIndex = ViewBindings.findChildViewById<TextView>(view, R.id.carousel_index)
                ?: throw missingView(R.id.carousel_index)
            // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            val root = view as ConstraintLayout
            ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_left)
                ?: throw missingView(R.id.guideline_left)
            val imagePlayIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.image_play_icon)
                ?: throw missingView(R.id.image_play_icon)
            val imageThumbnail = ViewBindings.findChildViewById<ImageView>(view, R.id.image_thumbnail)
                ?: throw missingView(R.id.image_thumbnail)
            val ivLiveBlink = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_live_blink)
                ?: throw missingView(R.id.iv_live_blink)
            val layoutLiveBlogView = ViewBindings.findChildViewById<View>(view, R.id.layout_live_blog)
                ?: throw missingView(R.id.layout_live_blog)
            // The live-blog block is an included layout, so its children are bound through a
            // nested LiveUpdateItemBinding.
            val layoutLiveBlog = LiveUpdateItemBinding.bind(layoutLiveBlogView)
            val localCategoryTextview = ViewBindings.findChildViewById<TextView>(view, R.id.local_category_textview)
                ?: throw missingView(R.id.local_category_textview)
            val textArticleFreeType = ViewBindings.findChildViewById<TextView>(view, R.id.text_article_free_type)
                ?: throw missingView(R.id.text_article_free_type)
            val textCategoryOrDate = ViewBindings.findChildViewById<TextView>(view, R.id.text_category_or_date)
                ?: throw missingView(R.id.text_category_or_date)
            val textPlayPodcast = ViewBindings.findChildViewById<TextView>(view, R.id.text_play_podcast)
                ?: throw missingView(R.id.text_play_podcast)
            val textTitle = ViewBindings.findChildViewById<TextView>(view, R.id.text_title)
                ?: throw missingView(R.id.text_title)
            val textVideoDuration = ViewBindings.findChildViewById<TextView>(view, R.id.text_video_duration)
                ?: throw missingView(R.id.text_video_duration)
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_live_blinker_support)
                ?: throw missingView(R.id.tv_live_blinker_support)

            // The arguments are positional and must follow the ItemNewsFeedBinding constructor
            // order. Swapping two views of the same type would compile but bind the wrong view.
            val binding = ItemNewsFeedBinding(
                root,
                btnBookmark,
                btnShare,
                carouselIndex,
                imagePlayIcon,
                imageThumbnail,
                ivLiveBlink,
                layoutLiveBlog,
                localCategoryTextview,
                textArticleFreeType,
                textCategoryOrDate,
                textPlayPodcast,
                textTitle,
                textVideoDuration
            )
            return NewsFeedItemViewHolder(
                binding,
                glideImageLoader,
                feedBlogRelativeTimeFormatter,
                linkClickHandler,
                adapterMessageCallback,
                containsVideoSupport
            )
        }
    }
}
