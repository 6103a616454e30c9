/*
 * Binds one news-feed story in a centre-aligned layout: slug, tag pill, title, free badge,
 * bookmark, category or date, sub-head, a thumbnail or auto-playing image carousel, podcast
 * call-to-action and live-blog block. bind paints every section from a NewsFeedParsedDataModel.
 * bindWith takes the previous model from a NewsFeedPayload and repaints only the sections whose
 * values differ. The slide list in carouselItemStateData is the shared state: carousel setup fills
 * it, and unbind or a media change clears it. Whether it is empty decides if setup runs again and
 * if attachedToWindow restarts autoplay. Taps on the buttons and the carousel become messages sent
 * through the holder to the adapter callback.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.arraySetOf
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding.TextComponentBinder
import app.ui.binding.MediaComponentBinder
import app.carousel2.CarouselItem
import com.valbeto.features.newsfeed.feed.ui.BaseNewsFeedFragment.Companion.IMAGE_SIZE_BIG_IMAGE_FEED
import app.carousel2.SlideMode
import app.date.DisplayDateFormatter
import app.device.MarathiDateFormatter
import dimens.dpToPx
import dimens.intDpToPx
import app.imageloader.ImageLoader
import app.imageloader.ImageOptions
import timber.log.Timber
import app.newsfeed.header.BaseNewsFeedViewHolder
import app.paging.adapter.MessageCallback
import app.ui.base.KeyedState
import app.ui.render.BaseImageViewHolder
import app.ui.render.LinkTextViewHolder
import app.ui.render.ParagraphViewHolder
import app.ui.render.createParagraphViewHolder
import app.uicomponents.MediaComponent
import image.transform.ImageTransform
import ui.listener.ItemAdapterListener
import ui.listener.ScrollListener
import com.valbeto.features.newsfeed.R
import com.valbeto.features.newsfeed.databinding.ItemCentreAlignedNewsFeedBinding
import com.valbeto.libraries.markupprocessor.markup.models.HexColor
import com.valbeto.libraries.newscommonmodels.detail.data.Carousel
import com.valbeto.libraries.newscommonmodels.detail.data.CarouselPreview
import com.valbeto.libraries.newscommonmodels.detail.data.Tag
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import com.valbeto.libraries.uicomponents.models.ParagraphUiComponent
import com.google.android.material.button.MaterialButton

/**
 * Holds one inflated item binding. subheadEnabled is passed to bindSubHead on every sub-head
 * render, and feedBlogRelativeTimeFormatter is passed to bindLiveBlog.
 */
class StoryCentreAlignedItemViewHolder(
    private val binding: ItemCentreAlignedNewsFeedBinding,
    private val subheadEnabled: Boolean,
    glideImageLoader: ImageLoader,
    private val feedBlogRelativeTimeFormatter: MarathiDateFormatter,
    linkClickHandler: LinkTextViewHolder.LinkClickHandler,
    adapterMessageCallback: MessageCallback,
    isEnabled: Boolean,
) :
    BaseNewsFeedViewHolder(binding, adapterMessageCallback, glideImageLoader, isEnabled) {

    /**
     * Declares NEWS_FEED_ITEM_CHANGED as the only keyed state this holder supports.
     */
    override val supportedKeys = arraySetOf(KeyedState.StateKey.NEWS_FEED_ITEM_CHANGED)

    /**
     * Null until updateTagText sees the first non-blank tag. After that the same drawable is set
     * as the tag container background on every render.
     */
    private var gradientDrawable: GradientDrawable? = null

    /**
     * The three paragraph holders and the bullet binder below all share this OFF value, so every
     * text view here gets the same movement-method setting.
     */
    private val movementMethodState: LinkTextViewHolder.MovementMethodState =
        LinkTextViewHolder.MovementMethodState.OFF
    /**
     * Each ParagraphViewHolder wraps one TextView of the binding. Title, slug and category/date
     * each get their own, so bindWith can redraw any one of them alone.
     */
    private val titleUIComponentVH: ParagraphViewHolder = createParagraphViewHolder(
        binding.root,
        binding.textTitle,
        linkClickHandler,
        movementMethodState,
    )

    private val slugUIComponentVH: ParagraphViewHolder = createParagraphViewHolder(
        binding.root,
        binding.textTitleSlug,
        linkClickHandler,
        movementMethodState,
    )

    private val categoryUIComponentVH: ParagraphViewHolder = createParagraphViewHolder(
        binding.root,
        binding.textCategoryOrDate,
        linkClickHandler,
        movementMethodState,
    )

    /**
     * Thumbnail options list centre-crop before rounded corners, using the base class thumbnail
     * radius. The placeholder shows until the image loads, and the image is requested at the
     * big-feed size.
     */
    private val imageOptions = ImageOptions(
        placeholderResId = R.drawable.ic_bhaskar_placeholder,
        transformations = listOf(
            ImageTransform.CenterCrop,
            ImageTransform.RoundedCorner(
                getThumbnailRadius(),
            ),
        ),
        size = BaseNewsFeedFragment.IMAGE_SIZE_BIG_IMAGE_FEED,
    )

    /**
     * The carousel preview image uses the same placeholder and target size as the thumbnail, but
     * with no crop or rounding.
     */
    private val carouselPreviewImageOptions =
        ImageOptions(R.drawable.ic_bhaskar_placeholder, size = BaseNewsFeedFragment.IMAGE_SIZE_BIG_IMAGE_FEED)
    /**
     * Renders the sub-head into bulletTextView, using the same link handler and movement state as
     * the paragraph holders.
     */
    private val bulletUIComponentVH: TextComponentBinder = TextComponentBinder(
        binding.root,
        binding.bulletTextView,
        linkClickHandler,
        movementMethodState,
    )

    /**
     * Both binders are assigned in init. Property initialisers and init blocks run in declaration
     * order, so imageOptions and carouselPreviewImageOptions already exist by then.
     */
    private val mediaUiComponentDelegateVH: MediaComponentBinder
    private val carouselPreviewMediaUiComponentDelegateVH: MediaComponentBinder

    init {
        mediaUiComponentDelegateVH = MediaComponentBinder(
            binding.root,
            binding.imageThumbnail,
            null,
            null,
            BaseImageViewHolder.MediaOptions(imageOptions, false),
        )
        // Drives imageCarouselPreview with the plain preview options, separate from the thumbnail
        // binder.
        carouselPreviewMediaUiComponentDelegateVH = MediaComponentBinder(
            binding.root,
            binding.imageCarouselPreview,
            null,
            null,
            BaseImageViewHolder.MediaOptions(carouselPreviewImageOptions, false),
        )

        // Click listeners go through the companion helpers, which receive this holder so they can
        // send messages from it.
        binding.btnShare.setOnClickListener {
            onShareClick(this, it)
        }
        binding.btnBookmark.setOnClickListener {
            onBookmarkButtonClick(this, it)
        }
        binding.imagePlayIcon.setOnClickListener {
            onPlayIconClick(this, it)
        }
        // Only onClick acts: tapping any slide sends ItemClickMessage. The view-binding and
        // long-click callbacks do nothing.
        binding.carousel.setCarouselListener(object : ItemAdapterListener {
            override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ViewBinding? {
                return null
            }

            override fun onBindViewHolder(binding: ViewBinding, item: CarouselItem, position: Int) {
            }

            override fun onClick(position: Int, carouselItem: CarouselItem) {
                sendMessage(ItemClickMessage)
            }

            override fun onLongClick(position: Int, carouselItem: CarouselItem) {
            }
        })
        // Shifts the tag text down by 3 dp. The top padding grows and the bottom padding shrinks
        // by the same amount, so the pill height is unchanged. Example: at density 2.0 the shift
        // is 6 px, so padding of 8 top and 8 bottom becomes 14 top and 2 bottom.
        val extraPixel = dpToPx("3".toFloat())
        binding.textTitleTag.setPadding(
            binding.textTitleTag.paddingLeft,
            binding.textTitleTag.paddingTop + extraPixel.toInt(),
            binding.textTitleTag.paddingRight,
            binding.textTitleTag.paddingBottom - extraPixel.toInt(),
        )

        val extraBottomHeight = dpToPx("0".toFloat())
        val layoutParams = binding.linerLayoutTag.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin =
            (layoutParams.bottomMargin) + extraBottomHeight.toInt() * 3
        binding.linerLayoutTag.layoutParams = layoutParams

        binding.textPlayPodcast.setOnClickListener {
            sendMessage(ErrorMessage)
        }
    }

    // Carousel items currently shown and whether the story contains a video
    data class CarouselItemData(
        val carouselItemList: MutableList<CarouselItem> = mutableListOf(),
        var containsVideoStateReference: Boolean = false,
    )

    /**
     * There is one instance per holder. The carousel scroll listener and attachedToWindow read it,
     * so bind and bindWith update its video flag before anything else.
     */
    val carouselItemStateData = CarouselItemData()

    /**
     * Stops autoplay, hides every carousel view and clears the slide list, so the next bind runs
     * full carousel setup instead of skipping it. It also stops the live-blink animation.
     */
    override fun unbind() {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "carousel : unbind")
        }
        with(binding) {
            carousel.setAutoPlay(false)
            itemCarouselContainer.visibility = View.GONE
            carousel.visibility = View.GONE
            customIndicator.visibility = View.GONE
            carouselIndex.visibility = View.GONE
        }

        carouselItemStateData.carouselItemList.clear()
        clearAnimation(binding.ivLiveBlink)
    }

    /**
     * Full render. containsVideoStateReference is set first because the carousel scroll listener
     * reads it to show or hide the play icon and duration.
     */
    override fun bind(data: NewsFeedParsedDataModel) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "carousel : bind")
        }
        carouselItemStateData.containsVideoStateReference = data.header.containsVideo
        val slug = data.header.slug
        val color = data.categoryColor
        updateSlugTitle(slug, color)
        val tag = data.header.tag
        updateTagText(tag, true)
        val headTitle = data.header.title
        updateHeaderTitle(binding.textTitle, titleUIComponentVH, headTitle, null, color, null)

        val articleLockType = data.showFreeTag
        updateArticleLockType(binding.textArticleFreeType, articleLockType)

        // A missing activityCounts or bookmark value shows as not bookmarked.
        val bookmark1 = data.activityCounts?.bookmark ?: false
        updateBookmarkButton(binding.btnBookmark, bookmark1)

        // A null or blank display name falls back to categoryName. Example: display name "" and
        // category "Sports" shows "Sports".
        val categoryNameOrDisplay =
            if (!data.categoryDisplayName.isNullOrBlank()) data.categoryDisplayName else data.categoryName
        val categoryDate1 = data.cacheFormattedModifiedTime

        // category / date section
        updateCategoryOrDate(
            binding.textCategoryOrDate,
            categoryUIComponentVH,
            categoryNameOrDisplay,
            categoryDate1,
            data.shouldShowDate,
        )

        // subHead section
        val subHead = data.header.subHead
        bindSubHead(binding.bulletTextView, bulletUIComponentVH, subHead, subheadEnabled)

        checkAndUpdateVideoDuration(binding.textVideoDuration, data.header.media, data.header.containsVideo)

        // Only the first header media item feeds the single thumbnail. getOrNull yields null for
        // an empty media list.
        checkAndUpdateMediaComponent(
            data.header.carousel,
            data.storyId,
            data.header.containsVideo,
            data.header.media.getOrNull(0),
            data.header.carouselPreview,
        )
        // Podcast presence and highlight become two booleans, and a null podcast gives false for
        // both.
        updatePodcastCta(
            binding.textPlayPodcast,
            binding.textCategoryOrDate,
            binding.textArticleFreeType,
            data.podcast != null,
            data.podcast?.highlight == true,
        )

        bindLiveBlog(
            binding.layoutLiveBlog,
            data.blog,
            feedBlogRelativeTimeFormatter,
            data.blog != null,
        )
        // The blink animation runs only when a blog exists and is live. A null blog counts as not
        // live.
        binding.ivLiveBlink.applyLiveBlinkAnimation(data.blog?.isLive == true)
    }

    /**
     * Incremental render. If the first payload is not a NewsFeedPayload with oldData, only the
     * video flag is updated. Otherwise each section is compared with the old model and redrawn
     * only if it changed.
     */
    override fun bindWith(data: NewsFeedParsedDataModel, payloads: List<KeyedState>, position: Int) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "carousel : bindWith")
        }
        carouselItemStateData.containsVideoStateReference = data.header.containsVideo
        (payloads.getOrNull(0) as? NewsFeedPayload)?.oldData?.let {
            val oldNewsFeedData = it

            if (oldNewsFeedData.header.slug != data.header.slug || oldNewsFeedData.categoryColor != data.categoryColor) {
                updateSlugTitle(data.header.slug, data.categoryColor)
            }

            // Tag colours count as equal when both start and end colours match, and null tags on
            // both sides compare equal. A colour change is passed as updateColors so the shared
            // drawable gets recoloured. A text-only change keeps the existing colours.
            val tagsEqual = oldNewsFeedData.header.tag?.bgColorStart == data.header.tag?.bgColorStart &&
                oldNewsFeedData.header.tag?.bgColorEnd == data.header.tag?.bgColorEnd
            val text = oldNewsFeedData.header.tag?.text != data.header.tag?.text
            if (text || !tagsEqual) {
                updateTagText(data.header.tag, !tagsEqual)
            }

            if (oldNewsFeedData.header.title != data.header.title) {
                updateHeaderTitle(
                    binding.textTitle,
                    titleUIComponentVH,
                    data.header.title,
                    null,
                    data.categoryColor,
                    null,
                )
            }

            // Compares articleLockType but renders showFreeTag, the same value bind uses.
            if (oldNewsFeedData.articleLockType != data.articleLockType) {
                updateArticleLockType(binding.textArticleFreeType, data.showFreeTag)
            }

            // The old bookmark value goes through getBookmarkLocalState before it is compared with
            // the new one. The button is repainted only when the two differ.
            val bookmark1 = getBookmarkLocalState(oldNewsFeedData.activityCounts?.bookmark)
            val bookmark2 = data.activityCounts?.bookmark ?: false
            if (bookmark1 != bookmark2) {
                updateBookmarkButton(binding.btnBookmark, bookmark2)
            }

            // category / date section
            val categoryNameOrDisplay1 = oldNewsFeedData.categoryDisplayName.let {
                if (!it.isNullOrBlank()) {
                    it
                } else {
                    null
                }
            } ?: oldNewsFeedData.categoryName
            val categoryNameOrDisplay2 = data.categoryDisplayName.let {
                if (!it.isNullOrBlank()) {
                    it
                } else {
                    null
                }
            } ?: data.categoryName

            // Redraws when the category text or the show-date flag changes, or when the date is
            // shown and its text changed. A date change while the date is hidden is ignored.
            val shouldShowDate1 = oldNewsFeedData.shouldShowDate
            val shouldShowDate2 = data.shouldShowDate
            val categoryDate1 = oldNewsFeedData.cacheFormattedModifiedTime
            val categoryDate2 = data.cacheFormattedModifiedTime
            // category / date section
            if (categoryNameOrDisplay1 != categoryNameOrDisplay2 ||
                shouldShowDate1 != shouldShowDate2 ||
                (shouldShowDate2 && categoryDate1 != categoryDate2)
            ) {
                updateCategoryOrDate(
                    binding.textCategoryOrDate,
                    categoryUIComponentVH,
                    categoryNameOrDisplay2,
                    data.cacheFormattedModifiedTime,
                    data.shouldShowDate,
                )
            }

            // subHead section
            if (oldNewsFeedData.header.subHead != data.header.subHead) {
                bindSubHead(binding.bulletTextView, bulletUIComponentVH, data.header.subHead, subheadEnabled)
            }

            // check if the carousel media was updated in this item update
            val oldCarouselMediaSize = oldNewsFeedData.header.carousel?.media?.size
            val carouselMediaSize = data.header.carousel?.media?.size
            val differentSize = oldCarouselMediaSize != carouselMediaSize
            val differentData = oldNewsFeedData.header.carousel?.media != data.header.carousel?.media
            // A change in size or contents clears the slide list first, because
            // checkAndUpdateMediaComponent skips carousel setup while the list is non-empty.
            // Clearing it forces a rebuild with the new slides.
            if (differentSize || differentData) {
                carouselItemStateData.carouselItemList.clear()
                checkAndUpdateMediaComponent(data.header.carousel, data.storyId, data.header.containsVideo, data.header.media.getOrNull(0), data.header.carouselPreview)
            } else {
                // With the carousel unchanged, the thumbnail and preview are repainted only when
                // the first media item or the carousel preview differs.
                val oldMedia = oldNewsFeedData.header.media.getOrNull(0)
                val media = data.header.media.getOrNull(0)
                val oldCarouselPreviewMedia = oldNewsFeedData.header.carouselPreview
                val carouselPreviewMedia = data.header.carouselPreview
                if (oldMedia != media || oldCarouselPreviewMedia != carouselPreviewMedia) {
                    updateMediaComponent(
                        binding.imageThumbnail,
                        binding.imagePlayIcon,
                        mediaUiComponentDelegateVH,
                        media,
                        data.header.containsVideo,
                        carouselPreviewMedia,
                        binding.carouselIndex,
                        binding.imageCarouselPreview,
                        carouselPreviewMediaUiComponentDelegateVH,
                    )
                }
            }

            // The video duration is recomputed whenever any part of the media list differs.
            if (oldNewsFeedData.header.media != data.header.media) {
                checkAndUpdateVideoDuration(binding.textVideoDuration, data.header.media, data.header.containsVideo)
            }

            if (oldNewsFeedData.podcast != data.podcast) {
                updatePodcastCta(
                    binding.textPlayPodcast,
                    binding.textCategoryOrDate,
                    binding.textArticleFreeType,
                    data.podcast != null,
                    data.podcast?.highlight == true,
                )
            }

            // The blink animation is reapplied only when the blog changes, so an unchanged live
            // blog keeps its running animation.
            if (oldNewsFeedData.blog != data.blog) {
                bindLiveBlog(
                    binding.layoutLiveBlog,
                    data.blog,
                    feedBlogRelativeTimeFormatter,
                    data.blog != null,
                )
                binding.ivLiveBlink.applyLiveBlinkAnimation(data.blog?.isLive == true)
            }
        }
    }

    /**
     * Shows the slug and its divider tinted with the category colour, or with getDefaultSlugColor
     * when that colour is null. A null or blank slug hides both views.
     */
    private fun updateSlugTitle(slug: String?, color: HexColor?) {
        if (!slug.isNullOrBlank()) {
            binding.textTitleSlug.visibility = View.VISIBLE
            binding.viewSlugDivider.visibility = View.VISIBLE
            val slugColor = color ?: getDefaultSlugColor()
            slugUIComponentVH.bind(ParagraphUiComponent(slug, emptyList()))
            binding.textTitleSlug.setTextColor(slugColor.colorInt)
            binding.viewSlugDivider.setBackgroundColor(slugColor.colorInt)
        }
        if (slug.isNullOrBlank()) {
            binding.textTitleSlug.visibility = View.GONE
            binding.viewSlugDivider.visibility = View.GONE
        }
    }

    // The tag background drawable is created once; later calls only recolor it when updateColors is set
    private fun updateTagText(tag: Tag?, updateColors: Boolean) {
        // Blank tag text hides the tag container even when colours are set.
        if (tag != null && !tag.text.isBlank()) {
            binding.linerLayoutTag.visibility = View.VISIBLE
            binding.textTitleTag.text = tag.text
            if (gradientDrawable == null) {
                // With an end colour the background is a left-to-right gradient from start to end.
                // Without one it is a solid start colour.
                if (tag.bgColorEnd != null) {
                    gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(tag.bgColorStart.colorInt, tag.bgColorEnd!!.colorInt),
                    )
                } else {
                    gradientDrawable = GradientDrawable().apply {
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                        setColor(tag.bgColorStart.colorInt)
                    }
                }
                // The 4 dp corner radius is set only when the drawable is created. Later
                // recolouring keeps it.
                gradientDrawable?.setCornerRadius(intDpToPx(4))
            } else if (updateColors) {
                if (tag.bgColorEnd != null) {
                    gradientDrawable?.setColors(intArrayOf(tag.bgColorStart.colorInt, tag.bgColorEnd!!.colorInt))
                } else {
                    gradientDrawable?.setColor(tag.bgColorStart.colorInt)
                }
            }
            // Reassigned on every visible render so the container always shows the shared
            // drawable.
            binding.linerLayoutTag.background = gradientDrawable
        } else {
            binding.linerLayoutTag.visibility = View.GONE
        }
    }

    /**
     * Non-empty carousel media shows the carousel and hides the thumbnail. Otherwise the carousel
     * is stopped, hidden and emptied, and the single media item and preview are drawn instead.
     * Setup runs only while the slide list is empty, so a rebind without clearing leaves a running
     * carousel untouched.
     */
    private fun checkAndUpdateMediaComponent(
        carousel: Carousel?,
        newsId: Long,
        containsVideo: Boolean,
        mediaComponent: MediaComponent?,
        carouselPreview: CarouselPreview?,
    ) {
        if (!carousel?.media.isNullOrEmpty()) {
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "carousel : $newsId isNotEmpty")
            }
            if (carouselItemStateData.carouselItemList.isEmpty()) {
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "carousel : $newsId carouselItemList is empty")
                }
                binding.imageThumbnail.visibility = View.GONE
                binding.anchorViewVideoDurationForImage.visibility = View.GONE
                binding.carousel.visibility = View.VISIBLE
                binding.carouselIndex.visibility = View.VISIBLE
                binding.itemCarouselContainer.visibility = View.VISIBLE
                binding.carousel.infiniteCarousel = true
                // Slides are requested at the big-feed target width, the same size the thumbnail
                // options use.
                binding.carousel.imgUrlRequestWidth = IMAGE_SIZE_BIG_IMAGE_FEED.width
                // A null timer falls back to 3, and the value is multiplied by 1000. Example: a
                // timer of 5 gives 5000, and no timer gives 3000.
                binding.carousel.autoPlayDelay = (carousel.timer ?: 3) * 1000
                binding.carousel.showNavigationButtons = false
                binding.carousel.showCaption = false
                binding.itemCarouselContainer.isFocusable = true
                binding.itemCarouselContainer.requestFocus()
                binding.itemCarouselContainer.requestFocusFromTouch()
                binding.carousel.setIndicator(binding.customIndicator)
                // Registered again on every setup. It reads this holder's state object rather than
                // the bound data, so it always sees the latest video flag and slide list.
                binding.carousel.setOnScrollListener(object : ScrollListener {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int, position: Int, carouselItem: CarouselItem?) {
                        if (Timber.treeCount > 0) {
                            Timber.log(
                                2,
                                null as Throwable?,
                                "carousel containsVideoStateRefrence:  ${carouselItemStateData.containsVideoStateReference}",
                            )
                        }
                        // the play icon and duration belong to the first slide only
                        if (carouselItemStateData.containsVideoStateReference) {
                            // In a video story only slide 0 shows the play icon and duration.
                            // Other slides, and all slides of non-video stories, hide both.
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

                    override fun onScrolled(position: Int, scrollType: SlideMode) {
                    }

                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int,
                        position: Int,
                        carouselItem: CarouselItem?,
                    ) {
                        if (Timber.treeCount > 0) {
                            Timber.log(Log.VERBOSE, null as Throwable?, "carousel :: position:$position : newState$newState")
                        }
                        if (carouselItemStateData.carouselItemList.size > 0) {
                            // The carousel is infinite, so position can exceed the slide count.
                            // The modulo folds it back and +1 makes it one-based. Example: with 4
                            // slides, position 9 gives 9 % 4 + 1 = 2, shown as "2/4". The size
                            // check skips this while the list is empty, avoiding a division by
                            // zero.
                            binding.carouselIndex.text = "${(position) % carouselItemStateData.carouselItemList.size + 1}/${carouselItemStateData.carouselItemList.size}"
                        }
                    }
                })
                // Slides are built in media order from each item's url. The list is then handed to
                // setData before autoplay starts.
                carousel.media.forEach { item ->
                    carouselItemStateData.carouselItemList.add(CarouselItem(item.url))
                }
                binding.carousel.setData(carouselItemStateData.carouselItemList)
                binding.carousel.setAutoPlay(true)
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "carousel : change visibility  After start only")
                }
                binding.customIndicator.visibility = View.VISIBLE
            }
        } else {
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "carousel : $newsId else of all")
            }
            // Hides and stops the carousel and clears its list, so a later bind with carousel
            // media runs setup from scratch.
            binding.carousel.setAutoPlay(false)
            binding.itemCarouselContainer.visibility = View.GONE
            binding.carousel.visibility = View.GONE
            binding.customIndicator.visibility = View.GONE
            binding.carouselIndex.visibility = View.GONE
            binding.imageThumbnail.visibility = View.VISIBLE
            binding.anchorViewVideoDurationForImage.visibility = View.VISIBLE
            carouselItemStateData.carouselItemList.clear()
            updateMediaComponent(
                binding.imageThumbnail,
                binding.imagePlayIcon,
                mediaUiComponentDelegateVH,
                mediaComponent,
                containsVideo,
                carouselPreview,
                binding.carouselIndex,
                binding.imageCarouselPreview,
                carouselPreviewMediaUiComponentDelegateVH,
            )
        }
    }

    /**
     * Resumes the carousel only when it has slides, that is, after setup and before unbind.
     * onResume needs the view tree's lifecycle owner and is skipped when none is found. The
     * live-blink animation is reset either way.
     */
    override fun attachedToWindow() {
        super.attachedToWindow()
        if (carouselItemStateData.carouselItemList.isNotEmpty()) {
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "carousel : attachedToWindow")
            }
            binding.carousel.setAutoPlay(true)
            val lifecycleOwner = binding.carousel.findViewTreeLifecycleOwner()
            if (lifecycleOwner != null) {
                binding.carousel.onResume(lifecycleOwner)
            }
        }
        // resetting animation on attaching ViewHolder
        binding.ivLiveBlink.applyLiveBlinkerAnimationOnAttachToWindow()
    }

    /**
     * Calls the carousel's f only when a view-tree lifecycle owner is found.
     */
    override fun detachedFromWindow() {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "carousel : detachedFromWindow")
        }
        super.detachedFromWindow()
        if (binding.carousel.findViewTreeLifecycleOwner() != null) {
            binding.carousel.f()
        }
    }

    companion object {
        /**
         * Inflates the item with attachToParent false, since RecyclerView adds the item view
         * itself, then builds the holder.
         */
        fun create(
            parent: ViewGroup,
            subheadEnabled: Boolean,
            glideImageLoader: ImageLoader,
            feedBlogRelativeTimeFormatter: MarathiDateFormatter,
            displayDateFormatter: DisplayDateFormatter,
            linkClickHandler: LinkTextViewHolder.LinkClickHandler,
            adapterMessageCallback: MessageCallback,
            isEnabled: Boolean,
        ): StoryCentreAlignedItemViewHolder {
            val binding = ItemCentreAlignedNewsFeedBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return StoryCentreAlignedItemViewHolder(
                binding,
                subheadEnabled,
                glideImageLoader,
                feedBlogRelativeTimeFormatter,
                linkClickHandler,
                adapterMessageCallback,
                isEnabled,
            )
        }

        @JvmStatic fun onShareClick(holder: StoryCentreAlignedItemViewHolder, view: View) {
            holder.sendMessage(BaseNewsFeedViewHolder.ReloadMessage)
        }

        /**
         * Registered only on btnBookmark in init. The view is cast to MaterialButton for
         * onBookmarkClick.
         */
        @JvmStatic fun onBookmarkButtonClick(holder: StoryCentreAlignedItemViewHolder, view: View) {
            holder.onBookmarkClick(view as MaterialButton)
        }

        /**
         * Plays the holder's bounce animation on the tapped icon, then sends a new
         * MediaPreviewClickedMessage.
         */
        internal fun onPlayIconClick(holder: StoryCentreAlignedItemViewHolder, view: View) {
            view.startAnimation(holder.tapPlayBounceAnimation)
            holder.sendMessage(BaseNewsFeedViewHolder.MediaPreviewClickedMessage())
        }
    }
}
