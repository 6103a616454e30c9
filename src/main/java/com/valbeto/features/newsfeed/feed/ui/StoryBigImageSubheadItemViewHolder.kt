/*
 * Binds one news-feed story row inside a RecyclerView: a large thumbnail or an auto-playing image
 * carousel, plus title, category or date, subhead, bookmark and share buttons, a podcast
 * call-to-action and a live-blog strip. bind() fills every view from a NewsFeedParsedDataModel,
 * while bindWith() compares the previous model carried in a NewsFeedPayload with the new one and
 * re-runs only the update helpers whose inputs changed. Carousel state lives in
 * carouselItemStateData. A non-empty item list marks the carousel as already built, so unbind()
 * and the thumbnail branch clear it before another story can build its own. Window attach and
 * detach resume and pause autoplay, and user taps become messages posted to the adapter's
 * MessageCallback through the base class.
 */
package com.valbeto.features.newsfeed.feed.ui

import com.valbeto.features.newsfeed.feed.ui.BaseNewsFeedFragment.Companion.IMAGE_SIZE_BIG_IMAGE_FEED
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.arraySetOf
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valbeto.features.newsfeed.databinding.ItemBigImageSubheadNewsFeedBinding
import com.valbeto.libraries.newscommonmodels.detail.data.Carousel
import com.valbeto.libraries.newscommonmodels.detail.data.CarouselPreview
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import com.google.android.material.button.MaterialButton
import app.ui.binding.MediaComponentBinder
import app.ui.binding.TextComponentBinder
import app.ui.render.createParagraphViewHolder
import app.uicomponents.MediaComponent
import app.device.MarathiDateFormatter
import app.newsfeed.header.BaseNewsFeedViewHolder
import app.newsfeed.header.BaseNewsFeedViewHolder.ErrorMessage
import app.newsfeed.header.BaseNewsFeedViewHolder.ItemClickMessage
import app.newsfeed.header.BaseNewsFeedViewHolder.MediaPreviewClickedMessage
import app.newsfeed.header.BaseNewsFeedViewHolder.NewsFeedPayload
import app.newsfeed.header.BaseNewsFeedViewHolder.ReloadMessage
import app.imageloader.ImageLoader
import app.imageloader.ImageOptions
import image.transform.ImageTransform
import timber.log.Timber
import app.paging.adapter.MessageCallback
import app.ui.base.KeyedState
import app.ui.base.KeyedState.StateKey
import app.ui.base.KeyedState.StateKey.NEWS_FEED_ITEM_CHANGED
import app.ui.render.BaseImageViewHolder
import app.ui.render.BaseImageViewHolder.MediaOptions
import app.ui.render.LinkTextViewHolder.LinkClickHandler
import app.ui.render.LinkTextViewHolder.MovementMethodState

/**
 * Holds one feed row. The binders and listeners are created once per holder and reused across
 * recycling, so every per-story value must be reset or overwritten by bind() or bindWith().
 */
class StoryBigImageSubheadItemViewHolder(
    binding: ItemBigImageSubheadNewsFeedBinding,
    private val subheadEnabled: Boolean,
    glideImageLoader: ImageLoader,
    private val feedBlogRelativeTimeFormatter: MarathiDateFormatter,
    linkClickHandler: LinkClickHandler,
    adapterMessageCallback: MessageCallback,
    enablePlayButtonAnimation: Boolean,
) : BaseNewsFeedViewHolder(binding, adapterMessageCallback, glideImageLoader, enablePlayButtonAnimation) {

    /**
     * Keeps the concrete generated binding so the subclass can reach layout-specific views such as
     * the carousel and its indicator.
     */
    private val binding = binding
    /**
     * Shared between the bind paths and the carousel scroll listener. The listener reads it
     * whenever the carousel scrolls, so it must always describe the story currently bound.
     */
    val carouselItemStateData = CarouselItemData()

    /**
     * Declares NEWS_FEED_ITEM_CHANGED as the only payload key this holder handles. bindWith()
     * reads the first payload as a NewsFeedPayload and rebinds nothing when it is not one.
     */
    override val supportedKeys: Set<StateKey> = arraySetOf(NEWS_FEED_ITEM_CHANGED)
    /**
     * The title, category and subhead binders all share this value, so none of those text views
     * installs a link movement method.
     */
    private val movementMethodState = MovementMethodState.OFF

    /**
     * Thumbnail images are center-cropped first and then rounded with the inherited
     * thumbnailRadius. The order matters because rounding before the crop would cut the rounded
     * corners away.
     */
    private val imageOptions: ImageOptions =
        ImageOptions(
            placeholderResId = com.valbeto.features.newsfeed.R.drawable.ic_bhaskar_placeholder,
            transformations =
            listOf(
                ImageTransform.CenterCrop,
                ImageTransform.RoundedCorner(thumbnailRadius)
            ),
            size = BaseNewsFeedFragment.IMAGE_SIZE_BIG_IMAGE_FEED
        )
    /**
     * Uses the same placeholder and size as the thumbnail but no transformations, so the carousel
     * preview image is neither cropped nor rounded.
     */
    private val carouselPreviewImageOptions: ImageOptions =
        ImageOptions(
            placeholderResId = com.valbeto.features.newsfeed.R.drawable.ic_bhaskar_placeholder,
            size = BaseNewsFeedFragment.IMAGE_SIZE_BIG_IMAGE_FEED
        )

    /**
     * Each text area gets its own binder over the shared root view, so the title, the category or
     * date, and the subhead can be refreshed independently in bindWith().
     */
    private val titleUIComponentVH =
        createParagraphViewHolder(
            binding.root,
            binding.textTitle,
            linkClickHandler,
            movementMethodState
        )
    private val categoryUIComponentVH =
        createParagraphViewHolder(
            binding.root,
            binding.textCategoryOrDate,
            linkClickHandler,
            movementMethodState
        )
    private val bulletUIComponentVH =
        TextComponentBinder(
            binding.root,
            textView = binding.bulletTextView,
            linkClickHandler = linkClickHandler,
            movementMethodState = movementMethodState
        )

    /**
     * Drives the single-image thumbnail. autoStartAnimation is false, so animated media does not
     * start on its own when bound.
     */
    private val mediaUiComponentDelegateVH =
        MediaComponentBinder(
            binding.root,
            binding.imageThumbnail,
            null,
            null,
            BaseImageViewHolder.MediaOptions(
                imageOptions = imageOptions,
                false
            )
        )
    /**
     * A second media binder dedicated to imageCarouselPreview. It is passed to
     * updateMediaComponent alongside the thumbnail binder.
     */
    private val carouselPreviewMediaUiComponentDelegateVH: MediaComponentBinder =
        MediaComponentBinder(
            binding.root,
            binding.imageCarouselPreview,
            null,
            null,
            MediaOptions(
                imageOptions = carouselPreviewImageOptions,
                false
            )
        )

    /**
     * Listeners are attached once here rather than in bind(), so a recycled holder does not stack
     * duplicate listeners.
     */
    init {
        binding.btnShare.setOnClickListener(::onShareClick)
        binding.btnBookmark.setOnClickListener(::onBookmarkTapped)
        binding.imagePlayIcon.setOnClickListener(::onPlayIconClick)
        // The carousel listener supplies no custom item views or bindings and ignores long
        // presses. A tap on any slide posts ItemClickMessage, whatever its position.
        binding.carousel.setCarouselListener(
            object : org.imaginativeworld.whynotimagecarousel.listener.CarouselListener {
                override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ViewBinding? {
                    return null
                }

                override fun onBindViewHolder(binding: ViewBinding, item: app.carousel2.CarouselItem, position: Int) {
                }

                override fun onClick(position: Int, carouselItem: app.carousel2.CarouselItem) {
                    sendMessage(ItemClickMessage)
                }

                override fun onLongClick(position: Int, carouselItem: app.carousel2.CarouselItem) {
                }
            }
        )
        binding.textPlayPodcast.setOnClickListener(::onPodcastPlayClick)
    }

    /**
     * Assumes btnBookmark is a MaterialButton in the layout. Any other view type makes the cast
     * throw.
     */
    fun onBookmarkTapped(view: View) {
        onBookmarkClick(view as MaterialButton)
    }

    /**
     * Starts the inherited bounce animation on the tapped icon, then posts a new
     * MediaPreviewClickedMessage for each tap.
     */
    fun onPlayIconClick(view: View) {
        view.startAnimation(tapPlayBounceAnimation)
        sendMessage(MediaPreviewClickedMessage())
    }

    /**
     * A podcast tap posts ErrorMessage to the adapter callback.
     */
    fun onPodcastPlayClick(view: View) {
        sendMessage(ErrorMessage)
    }

    /**
     * A share tap posts ReloadMessage to the adapter callback.
     */
    private fun onShareClick(view: View) {
        sendMessage(ReloadMessage)
    }

    /**
     * Chooses between carousel mode and single-thumbnail mode. Carousel mode applies only when the
     * carousel has at least one media item. A null carousel, null media or an empty list all fall
     * to the thumbnail branch.
     */
    private fun checkAndUpdateMediaComponent(
        carousel: Carousel?,
        storyId: Long,
        containsVideo: Boolean,
        mediaComponent: MediaComponent?,
        carouselPreviewMediaComponent: CarouselPreview?,
    ) {
        val isCarousel = carousel?.media?.isNotEmpty() ?: false
        if (isCarousel) {
            // The sinkCount check skips building the log string when no logger sink is registered.
            if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "carousel : $storyId isNotEmpty")
            // An empty list means no carousel has been built for the current binding. When the
            // list already has items, the whole setup is skipped so a rebind does not call setData
            // again or restart autoplay. Callers that need a rebuild must clear the list first.
            if (carouselItemStateData.carouselItemList.isEmpty()) {
                if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "carousel : $storyId carouselItemList is empty")
                binding.imageThumbnail.visibility = View.GONE
                binding.anchorViewVideoDurationForImage.visibility = View.GONE
                binding.carousel.visibility = View.VISIBLE
                binding.carouselIndex.visibility = View.VISIBLE
                binding.itemCarouselContainer.visibility = View.VISIBLE
                binding.carousel.setInfiniteCarousel(true)
                binding.carousel.setImgUrlRequestWidth(IMAGE_SIZE_BIG_IMAGE_FEED.width)
                // The timer is in seconds and is converted to milliseconds. A null timer falls
                // back to 3, giving 3000 ms; a timer of 5 gives 5000 ms.
                binding.carousel.setAutoPlayDelay(1000 * (carousel?.timer ?: 3))
                binding.carousel.setShowNavigationButtons(false)
                binding.carousel.setShowCaption(false)
                // Makes the carousel container focusable and requests focus in both normal and
                // touch mode.
                binding.itemCarouselContainer.isFocusable = true
                binding.itemCarouselContainer.requestFocus()
                binding.itemCarouselContainer.requestFocusFromTouch()
                binding.carousel.setIndicator(binding.customIndicator)
                // The listener is registered before setData and reads carouselItemStateData at
                // callback time, not at registration. It therefore always uses the current list
                // and video flag.
                binding.carousel.setOnScrollListener(
                    object : org.imaginativeworld.whynotimagecarousel.listener.CarouselOnScrollListener {
                        override fun onScrolled(
                            position: Int,
                            scrollType: app.carousel2.SlideMode
                        ) {
                        }

                        override fun onScrolled(
                            recyclerView: RecyclerView,
                            dx: Int,
                            dy: Int,
                            position: Int,
                            item: app.carousel2.CarouselItem?
                        ) {
                            if (Timber.treeCount > 0) {
                                Timber.log(Log.VERBOSE, null as Throwable?, "carousel containsVideoStateRefrence:  ${carouselItemStateData.containsVideoStateReference}")
                            }
                            if (carouselItemStateData.containsVideoStateReference) {
                                // The play icon and duration belong to the first slide only. They
                                // show at position 0 when the story contains video, and every
                                // other position or a non-video story hides them.
                                if (position == 0) {
                                    binding.imagePlayIcon.visibility = View.VISIBLE
                                    binding.textVideoDuration.visibility = View.VISIBLE
                                } else {
                                    binding.imagePlayIcon.visibility = View.GONE
                                    binding.textVideoDuration.visibility = View.GONE
                                }
                            } else {
                                binding.imagePlayIcon.visibility = View.GONE
                                binding.textVideoDuration.visibility = View.GONE
                            }
                        }

                        override fun onScrollStateChanged(
                            recyclerView: RecyclerView,
                            newState: Int,
                            position: Int,
                            item: app.carousel2.CarouselItem?
                        ) {
                            if (Timber.treeCount > 0) {
                                Timber.log(Log.VERBOSE, null as Throwable?, "carousel :: position:$position : newState$newState")
                            }
                            // The carousel is infinite, so position can exceed the list size, and
                            // the modulo wraps it. With 4 items and position 9, 9 % 4 = 1, so the
                            // label reads "2/4". The size check avoids a division by zero after
                            // the list has been cleared.
                            if (carouselItemStateData.carouselItemList.size > 0) {
                                binding.carouselIndex.text =
                                    "${((position % carouselItemStateData.carouselItemList.size) + 1)}" + "/" + carouselItemStateData.carouselItemList.size
                            }
                        }
                    }
                )
                // Each carousel media URL is appended in order. The complete list is then handed
                // to the carousel before autoplay is turned on.
                carousel?.media?.forEach { media ->
                    carouselItemStateData.carouselItemList.add(app.carousel2.CarouselItem(media.url))
                }
                binding.carousel.setData(carouselItemStateData.carouselItemList)
                binding.carousel.setAutoPlay(true)
                if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "carousel : change visibility  After start only")
                // The indicator is made visible only after data has been set and autoplay started.
                binding.customIndicator.visibility = View.VISIBLE
            }
        } else {
            if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "carousel : $storyId else of all")
            // Thumbnail mode stops autoplay and hides every carousel view. imageCarouselPreview
            // starts hidden, and the preview view and index are passed to updateMediaComponent
            // along with their binder.
            binding.carousel.setAutoPlay(false)
            binding.itemCarouselContainer.visibility = View.GONE
            binding.carousel.visibility = View.GONE
            binding.customIndicator.visibility = View.GONE
            binding.carouselIndex.visibility = View.GONE
            binding.imageThumbnail.visibility = View.VISIBLE
            binding.imageCarouselPreview.visibility = View.GONE
            binding.anchorViewVideoDurationForImage.visibility = View.VISIBLE

            // clear carousel item if exist
            carouselItemStateData.carouselItemList.clear()

            updateMediaComponent(
                imageView = binding.imageThumbnail,
                playIcon = binding.imagePlayIcon,
                mediaComponentUIDelegate = mediaUiComponentDelegateVH,
                mediaComponent = mediaComponent,
                containsVideo = containsVideo,
                carouselPreviewMediaComponent = carouselPreviewMediaComponent,
                carouselIndex = binding.carouselIndex,
                imageCarouselPreview = binding.imageCarouselPreview,
                carouselPreviewMediaComponentDelegate = carouselPreviewMediaUiComponentDelegateVH
            )
        }
    }

    /**
     * Autoplay resumes only when a carousel was built for this story. onResume also needs a
     * lifecycle owner, so it is skipped when the view tree has none.
     */
    override fun attachedToWindow() {
        super.attachedToWindow()
        if (carouselItemStateData.carouselItemList.isNotEmpty()) {
            if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "carousel : attachedToWindow")
            binding.carousel.setAutoPlay(true)
            binding.carousel.findViewTreeLifecycleOwner()?.let { binding.carousel.onResume(it) }
        }

        // Restarts the live-dot blink, which detaching or unbind() may have cleared.
        applyLiveBlinkerAnimationOnAttachToWindow(binding.ivLiveBlink)
    }

    /**
     * The carousel call runs only when the view tree has a lifecycle owner, the same condition
     * attachedToWindow() uses before resuming.
     */
    override fun detachedFromWindow() {
        if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "carousel : detachedFromWindow")
        super.detachedFromWindow()
        binding.carousel.findViewTreeLifecycleOwner()?.let {
            binding.carousel.f()
        }
    }

    /**
     * The item list serves three purposes: the carousel's data, the already-built flag, and the
     * denominator of the index label. containsVideoStateReference is copied from the header on
     * every bind so the scroll listener sees the current story.
     */
    data class CarouselItemData(
        val carouselItemList: MutableList<app.carousel2.CarouselItem> = mutableListOf(),
        var containsVideoStateReference: Boolean = false,
    )

    /**
     * Stops autoplay, hides the carousel views and empties the list so the next bind rebuilds from
     * scratch. The thumbnail's visibility is left to the next checkAndUpdateMediaComponent call.
     */
    override fun unbind() {
        if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "carousel : unbind")
        binding.carousel.setAutoPlay(false)

        binding.itemCarouselContainer.visibility = View.GONE
        binding.carousel.visibility = View.GONE
        binding.customIndicator.visibility = View.GONE
        binding.carouselIndex.visibility = View.GONE
        carouselItemStateData.carouselItemList.clear()

        clearAnimation(binding.ivLiveBlink)
    }

    /**
     * Full rebind. The video flag is stored first so that scroll callbacks fired during carousel
     * setup already see the new story's value.
     */
    override fun bind(data: NewsFeedParsedDataModel) {
        if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "carousel : bind ${data.header.toString()}")

        carouselItemStateData.containsVideoStateReference = data.header.containsVideo
        // hydrate data (full binding)...
        val title = data.header.title
        updateHeaderTitle(binding.textTitle, titleUIComponentVH, title, data.header.slug, data.categoryColor, data.header.tag)

        updateArticleLockType(binding.textArticleFreeType, data.showFreeTag)

        // update the bookmark button.
        val isBookmarked = data.activityCounts?.bookmark ?: false
        updateBookmarkButton(binding.btnBookmark, isBookmarked)

        // Uses the display name unless it is null or blank. For example, a display name of "" with
        // a category name of "Sports" yields "Sports".
        val categoryName = (data.categoryDisplayName.takeUnless { it.isNullOrBlank() }) ?: data.categoryName
        updateCategoryOrDate(
            binding.textCategoryOrDate,
            categoryUIComponentVH,
            categoryName,
            data.cacheFormattedModifiedTime,
            data.shouldShowDate
        )

        val subHead = data.header.subHead
        bindSubHead(binding.bulletTextView, bulletUIComponentVH, subHead, subheadEnabled)

        // The video duration is set before the media component, because the carousel scroll
        // listener may later hide it again on slides other than the first.
        checkAndUpdateVideoDuration(binding.textVideoDuration, data.header.media, data.header.containsVideo)
        // Passes the first header media item, or null when the media list is empty.
        checkAndUpdateMediaComponent(
            data.header.carousel,
            data.storyId,
            data.header.containsVideo,
            data.header.media.getOrNull(0),
            data.header.carouselPreview
        )

        // The podcast CTA shows when a podcast exists. It is highlighted only when the podcast is
        // non-null and its highlight equals true.
        updatePodcastCta(
            binding.textPlayPodcast,
            binding.textCategoryOrDate,
            binding.textArticleFreeType,
            data.podcast != null,
            data.podcast?.highlight == true
        )

        // The live-blog strip is enabled exactly when data.blog is non-null. The blink animation
        // runs only for a live blog.
        bindLiveBlog(
            binding.layoutLiveBlog,
            data.blog,
            feedBlogRelativeTimeFormatter,
            data.blog != null
        )

        applyLiveBlinkAnimation(
            binding.ivLiveBlink,
            data.blog?.isLive == true
        )
    }

    /**
     * Partial rebind. Each region below assigns a fresh lambda to binder and calls it immediately
     * with the old and new models. When the first payload is not a NewsFeedPayload or carries no
     * oldData, only the video flag is updated.
     */
    override fun bindWith(
        data: NewsFeedParsedDataModel,
        payloads: List<KeyedState>,
        position: Int
    ) {
        if (Timber.treeCount > 0) Timber.log(Log.DEBUG, null as Throwable?, "carousel bindWith $position data")

        // Updated even when no fine-grained region runs, so the carousel scroll listener never
        // reads a stale flag.
        carouselItemStateData.containsVideoStateReference = data.header.containsVideo
        val dataPayload = payloads.getOrNull(0) as? NewsFeedPayload
        val oldData = dataPayload?.oldData
        if (oldData != null) {
            // implement fine-grain binding...
            var binder: ((old: NewsFeedParsedDataModel, new: NewsFeedParsedDataModel) -> Unit)
            //region Update Headline
            binder = { old, new ->
                var updateTitle = old.header.title != new.header.title || old.header.slug != new.header.slug
                val oldTagText = old.header.tag?.text
                val newTagText = new.header.tag?.text
                if (oldTagText != newTagText) {
                    // A tag change alone forces a title rebind. A null tag and a tag with null
                    // text compare as equal here.
                    updateTitle = true
                }

                if (updateTitle) {
                    updateHeaderTitle(binding.textTitle, titleUIComponentVH, new.header.title, new.header.slug, new.categoryColor, new.header.tag)
                }
            }
            binder(oldData, data)
            //endregion Update Headline

            binder = { old, new ->
                if (old.articleLockType != new.articleLockType) {
                    // The change is detected on articleLockType, but the view is refreshed from
                    // showFreeTag.
                    updateArticleLockType(binding.textArticleFreeType, new.showFreeTag)
                }
            }
            binder(oldData, data)

            // The old value goes through getBookmarkLocalState before the comparison, and the new
            // value defaults to false when null. The button is redrawn only when the two differ.
            binder = { old, new ->
                val oldIsBookmarked = getBookmarkLocalState(old.activityCounts?.bookmark)
                val isBookmarked = new.activityCounts?.bookmark ?: false
                if (oldIsBookmarked != isBookmarked) {
                    updateBookmarkButton(binding.btnBookmark, isBookmarked)
                }
            }
            binder(oldData, data)

            binder = { old, new ->
                val oldCategoryName = (old.categoryDisplayName.takeUnless { it.isNullOrBlank() }) ?: old.categoryName
                val newCategoryName = (new.categoryDisplayName.takeUnless { it.isNullOrBlank() }) ?: new.categoryName
                val oldShouldShowDate = old.shouldShowDate
                val newShouldShowDate = new.shouldShowDate
                val oldCacheFormattedModifiedTime = old.cacheFormattedModifiedTime
                val newCacheFormattedModifiedTime = new.cacheFormattedModifiedTime
                if (oldCategoryName != newCategoryName || oldShouldShowDate != newShouldShowDate ||
                    (newShouldShowDate && oldCacheFormattedModifiedTime != newCacheFormattedModifiedTime)
                ) {
                    updateCategoryOrDate(
                        binding.textCategoryOrDate,
                        categoryUIComponentVH,
                        newCategoryName,
                        new.cacheFormattedModifiedTime,
                        new.shouldShowDate
                    )
                }
            }
            binder(oldData, data)

            binder = { old, new ->

                val oldSubHead = old.header.subHead
                val newSubHead = new.header.subHead

                if (oldSubHead != newSubHead) {
                    // The subhead is rebound whenever its value differs, and subheadEnabled is
                    // passed through unchanged.
                    bindSubHead(binding.bulletTextView, bulletUIComponentVH, newSubHead, subheadEnabled)
                }
            }
            binder(oldData, data)

            // The carousel counts as unchanged when both media lists have the same size and
            // compare equal. Two null carousels therefore count as the same.
            binder = { old, new ->

                val same = old.header.carousel?.media?.size == new.header.carousel?.media?.size &&
                    old.header.carousel?.media == new.header.carousel?.media

                if (same) {
                    val oldMedia = old.header.media.getOrNull(0)
                    val newMedia = new.header.media.getOrNull(0)
                    val oldCarouselPreview = old.header.carouselPreview
                    val newCarouselPreview = new.header.carouselPreview

                    // With the carousel unchanged, the thumbnail path reruns only when the first
                    // media item or the carousel preview differs.
                    if (oldMedia != newMedia || oldCarouselPreview != newCarouselPreview) {
                        updateMediaComponent(
                            imageView = binding.imageThumbnail,
                            playIcon = binding.imagePlayIcon,
                            mediaComponentUIDelegate = mediaUiComponentDelegateVH,
                            mediaComponent = newMedia,
                            containsVideo = data.header.containsVideo,
                            carouselPreviewMediaComponent = newCarouselPreview,
                            carouselIndex = binding.carouselIndex,
                            imageCarouselPreview = binding.imageCarouselPreview,
                            carouselPreviewMediaComponentDelegate = carouselPreviewMediaUiComponentDelegateVH
                        )
                    }
                } else {
                    // clear carousel item if exist
                    carouselItemStateData.carouselItemList.clear()
                    // The list was just cleared, so checkAndUpdateMediaComponent treats the
                    // carousel as unbuilt and configures it again from the new data.
                    checkAndUpdateMediaComponent(
                        data.header.carousel,
                        new.storyId,
                        data.header.containsVideo,
                        data.header.media.getOrNull(0),
                        data.header.carouselPreview
                    )
                }
            }
            binder(oldData, data)

            // The video duration is rechecked whenever the header media list differs by equality.
            binder = { old, new ->
                val oldMedia = old.header.media
                val newMedia = new.header.media
                if (oldMedia != newMedia) {
                    // update the visibility of video duration indicator
                    checkAndUpdateVideoDuration(binding.textVideoDuration, data.header.media, data.header.containsVideo)
                }
            }
            binder(oldData, data)

            // Podcast equality decides whether the CTA is refreshed. The flags are recomputed from
            // the new data exactly as in bind().
            binder = { old, new ->
                val oldPodcast = old.podcast
                val newPodcast = new.podcast
                if (oldPodcast != newPodcast) {
                    updatePodcastCta(
                        binding.textPlayPodcast,
                        binding.textCategoryOrDate,
                        binding.textArticleFreeType,
                        data.podcast != null,
                        data.podcast?.highlight == true
                    )
                }
            }
            binder(oldData, data)
            // Any blog difference rebinds both the strip and the blink animation together, so the
            // blink always matches the blog's live state.
            binder = { old, new ->
                val oldBlog = old.blog
                val newBlog = new.blog
                if (oldBlog != newBlog) {
                    bindLiveBlog(
                        binding.layoutLiveBlog,
                        data.blog,
                        feedBlogRelativeTimeFormatter,
                        data.blog != null
                    )

                    applyLiveBlinkAnimation(
                        binding.ivLiveBlink,
                        data.blog?.isLive == true
                    )
                }
            }
            binder(oldData, data)
        }
    }

    companion object {
        /**
         * Inflates with attachToParent set to false, because RecyclerView attaches item views
         * itself.
         */
        fun create(
            parent: ViewGroup,
            subheadEnabled: Boolean,
            glideImageLoader: ImageLoader,
            feedBlogRelativeTimeFormatter: MarathiDateFormatter,
            linkClickHandler: LinkClickHandler,
            adapterMessageCallback: MessageCallback,
            enablePlayButtonAnimation: Boolean,
        ): StoryBigImageSubheadItemViewHolder {
            val binding =
                ItemBigImageSubheadNewsFeedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return StoryBigImageSubheadItemViewHolder(
                binding,
                subheadEnabled,
                glideImageLoader,
                feedBlogRelativeTimeFormatter,
                linkClickHandler,
                adapterMessageCallback,
                enablePlayButtonAnimation
            )
        }
    }
}
