/*
 * Binds a news article header row in a RecyclerView: the title (with an optional tag pill and
 * coloured slug), author, timestamp, location, subhead, podcast entry, live indicator and one
 * media area. The media area is either a single media block or an auto-playing carousel. Each
 * comes from a view stub that is inflated on first use, cached, and shown while the other is
 * hidden. bind does a full bind, while bindWith takes a Payload holding the previous header and
 * redraws only the parts that differ. Carousel state lives in carouselItemStateData, which
 * bindCarousel, the carousel scroll listener and the attach hooks all read. Click handlers in the
 * companion forward the row position, and the carousel page where one applies, to the constructor
 * lambdas.
 */
package com.valbeto.features.newsfeed.detail.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.arraySetOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.date.DisplayDateFormatter
import app.ui.binding.MediaComponentBinder as MediaComponentViewHolder
import app.ui.binding.TextComponentBinder as TextComponentViewHolder
import dimens.dpToPx
import dimens.spToPx
import app.imageloader.ImageOptions
import app.imageloader.Size as Size2
import timber.log.Timber
import app.ui.base.KeyedBinder
import app.ui.base.KeyedState
import app.ui.base.KeyedState.StateKey
import app.ui.render.BaseImageViewHolder.MediaOptions
import app.ui.render.LinkTextViewHolder.LinkClickHandler
import app.ui.render.LinkTextViewHolder.MovementMethodState
import resizabletext.setResizableTextDefaults
import app.util.AppUtils.resolveThemeColor
import app.device.RelativeTimeFormatter
import app.uicomponents.ContentComponent
import app.uicomponents.MediaComponent
import videoutils.formatDuration
import viewholders.createParagraphViewHolder
import com.valbeto.features.newsfeed.R
import com.valbeto.features.newsfeed.databinding.LayoutDetailCarouselBinding
import com.valbeto.features.newsfeed.databinding.LayoutDetailMediaBinding
import com.valbeto.features.newsfeed.detail.ui.DataItem.MyHeader
import com.valbeto.libraries.markupprocessor.markup.models.AbsoluteSizeMarkup
import com.valbeto.libraries.markupprocessor.markup.models.ForegroundColorMarkup
import com.valbeto.libraries.markupprocessor.markup.models.HexColor
import app.markup.MarkupItem
import com.valbeto.libraries.markupprocessor.markup.models.RoundedWithGradientMarkup
import com.valbeto.libraries.newscommonmodels.detail.data.Carousel
import com.valbeto.libraries.newscommonmodels.detail.data.CarouselPreview
import com.valbeto.libraries.newscommonmodels.detail.data.Tag
import com.valbeto.libraries.uicomponents.models.ImageUiComponent
import com.valbeto.libraries.uicomponents.models.ParagraphUiComponent
import com.valbeto.libraries.uicomponents.models.VideoUiComponent
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.listener.CarouselOnScrollListener
import app.carousel2.CarouselItem
import app.carousel2.SlideMode
import java.util.Date

@SuppressLint("SetTextI18n")
class NewsDetailViewHolder(
    private val lifecycleOwner: LifecycleOwner,
    private val relativeTimeFormatter: RelativeTimeFormatter,
    private val displayDateFormatter: DisplayDateFormatter,
    view: View,
    private val onMediaItemClickListener: (Int) -> Unit,
    private val onMediaShareClickListener: (Int) -> Unit,
    podcastClickListener: () -> Unit,
    linkClickHandler: LinkClickHandler,
    messageCallback: MessageCallback,
    private val videoIconPositionFlag: Boolean,
    private val onCarouselMediaShareClickListener: (Int, Int) -> Unit,
    private val onCarouselMediaClickListener: (Int, Int) -> Unit,
    private val onCarouselScrollListener: (Int, SlideMode) -> Unit
) : MessageViewHolder<MyHeader>(view, messageCallback), KeyedBinder<MyHeader> {

    /**
     * The only state key this binder accepts; it matches Payload.key, so a partial update is
     * routed here only when it carries a Payload.
     */
    override val supportedKeys: Set<StateKey> = arraySetOf(StateKey.NEWS_DETAIL_HEADER_CHANGED)

    /**
     * Holds the header that was bound before, so bindWith can compare each field of the old and
     * new data and rebind only what differs.
     */
    data class Payload(
        val oldData: MyHeader,
    ) : KeyedState {
        override val key: StateKey = StateKey.NEWS_DETAIL_HEADER_CHANGED
    }

    /**
     * Carousel state that outlives a single bind. A non-empty item list means the carousel is
     * already populated: bindCarousel then returns early and attachedToWindow resumes auto-play.
     * The scroll listener reads the video flag and duration each time a page settles.
     */
    data class CarouselItemData(
        val carouselItemList: MutableList<CarouselItem> = mutableListOf(),
        var containsVideoStateReference: Boolean = false,
        var videoDuration: String? = null
    )

    companion object {
        /**
         * Number of lines the carousel caption is collapsed to through setResizableTextDefaults.
         */
        const val MAX_LINE_CAPTION = 3
        /**
         * Auto-play delay in seconds, used when the carousel has no timer; multiplied by
         * MS_IN_SECOND it gives 8 * 1000 = 8000 ms.
         */
        const val DEFAULT_CAROUSEL_TIMER = 8
        /**
         * Only the width is set; bindCarousel passes it to setImgUrlRequestWidth, so carousel
         * images are requested 512 px wide.
         */
        val IMAGE_SIZE_BIG_IMAGE_FEED = Size2(width = 512)
        const val MAX_VISIBLE_DOT_COUNT = 7
        /**
         * Compared with the settled page index in onScrollStateChanged to decide whether the play
         * icon and duration are shown.
         */
        const val POSITION_TO_SHOW_VIDEO_ICON_IN_CAROUSEL = 0 //always first item of carousel
        /**
         * Inflates item_detail_news_feed with attachToRoot false, because the RecyclerView
         * attaches the row itself, and passes every callback through unchanged.
         */
        fun from(
            lifecycleOwner: LifecycleOwner,
            relativeTimeFormatter: RelativeTimeFormatter,
            displayDateFormatter: DisplayDateFormatter,
            parent: ViewGroup,
            onMediaItemClickListener: (Int) -> Unit,
            onMediaShareClickListener: (Int) -> Unit,
            onPodcastClickListener: () -> Unit,
            linkClickHandler: LinkClickHandler,
            messageCallback: MessageCallback,
            videoIconPositionFlag: Boolean,
            onCarouselMediaShareClickListener: (Int, Int) -> Unit,
            onCarouselMediaClickListener: (Int, Int) -> Unit,
            onCarouselScrollListener: (Int, SlideMode) -> Unit
        ): NewsDetailViewHolder =
            NewsDetailViewHolder(
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_detail_news_feed, parent, false),
                lifecycleOwner = lifecycleOwner,
                onMediaItemClickListener = onMediaItemClickListener,
                onMediaShareClickListener = onMediaShareClickListener,
                podcastClickListener = onPodcastClickListener,
                linkClickHandler = linkClickHandler,
                messageCallback = messageCallback,
                relativeTimeFormatter = relativeTimeFormatter,
                displayDateFormatter = displayDateFormatter,
                videoIconPositionFlag = videoIconPositionFlag,
                onCarouselMediaShareClickListener = onCarouselMediaShareClickListener,
                onCarouselMediaClickListener = onCarouselMediaClickListener,
                onCarouselScrollListener = onCarouselScrollListener
            )

        /**
         * The companion helpers run when a click happens, so positions are read at click time, not
         * at bind time. A row that has moved reports where it is now, and a row that is no longer
         * in the adapter reports RecyclerView.NO_POSITION (-1).
         */
        private fun onPodcastLayoutClick(podcastClickListener: () -> Unit, view: View) {
            podcastClickListener()
        }

        /**
         * Single-media callbacks use adapterPosition; the carousel callbacks below use
         * bindingAdapterPosition.
         */
        @JvmStatic fun onImageThumbnailClick(holder: NewsDetailViewHolder, view: View) {
            holder.onMediaItemClickListener(holder.adapterPosition)
        }

        @JvmStatic fun onMediaShareButtonClick(holder: NewsDetailViewHolder, view: View) {
            holder.onMediaShareClickListener(holder.adapterPosition)
        }

        private fun onVideoDurationClick(holder: NewsDetailViewHolder, view: View) {
            holder.onMediaItemClickListener(holder.adapterPosition)
        }

        /**
         * Plays the tap bounce on the play icon, then reports the row as a media click.
         */
        @JvmStatic fun onMediaPlayIconClick(
            binding: LayoutDetailMediaBinding,
            holder: NewsDetailViewHolder,
            view: View
        ) {
            binding.imagePlayIcon.startAnimation(holder.tapPlayBounceAnimation)
            holder.onMediaItemClickListener(holder.adapterPosition)
        }

        /**
         * Sends the row position and the carousel page shown right now, so the callback knows
         * which slide to share.
         */
        private fun onCarouselShareClick(
            binding: LayoutDetailCarouselBinding,
            holder: NewsDetailViewHolder,
            view: View
        ) {
            holder.onCarouselMediaShareClickListener(
                holder.bindingAdapterPosition,
                binding.carousel.currentPosition
            )
        }

        /**
         * Forwards the same two values as onCarouselShareClick; it belongs to the horizontal share
         * button, which is shown when a slide has no caption.
         */
        private fun onCarouselTextShareClick(
            binding: LayoutDetailCarouselBinding,
            holder: NewsDetailViewHolder,
            view: View
        ) {
            holder.onCarouselMediaShareClickListener(
                holder.bindingAdapterPosition,
                binding.carousel.currentPosition
            )
        }

        /**
         * Reports through the single-media callback with the row position only; the carousel page
         * is not passed.
         */
        @JvmStatic fun onCarouselPlayIconClick(
            binding: LayoutDetailCarouselBinding,
            holder: NewsDetailViewHolder,
            view: View
        ) {
            binding.imagePlayIconCarousel.startAnimation(holder.tapPlayBounceAnimation)
            holder.onMediaItemClickListener(holder.adapterPosition)
        }

        /**
         * it is the page index captured when the caption was bound in onScrollStateChanged, not
         * the page current at click time.
         */
        private fun onCarouselCaptionClick(
            holder: NewsDetailViewHolder,
            it: Int,
            view: View
        ) {
            holder.onCarouselMediaClickListener(
                holder.bindingAdapterPosition,
                it
            )
        }

        /**
         * Converts the carousel timer from seconds to the milliseconds that autoPlayDelay takes.
         */
        const val MS_IN_SECOND = 1000
    }

    /**
     * Views are looked up once. Each id must exist in the inflated layout, because a null result
     * assigned to these non-null properties throws at construction.
     */
    private val titleTextView: TextView = view.findViewById(R.id.text_title)
    private val locationTextView: TextView = view.findViewById(R.id.text_location)
    private val timeStampTextView: TextView = view.findViewById(R.id.text_timestamp)
    private val authorTextView: TextView = view.findViewById(R.id.author_text_view)
    private val bulletTextView: TextView = view.findViewById(R.id.bullet_text_view)
    private val ivLiveBlink: ImageView = view.findViewById(R.id.iv_live_blink)
    private val locationTimeStampDivider: View = view.findViewById(R.id.view_location_timestamp_divider)
    private val authorLocationDivider: View = view.findViewById(R.id.view_author_location_divider)
    private val podcastLayout: ConstraintLayout = view.findViewById(R.id.podcast_layout)

    /**
     * Theme accent colour, resolved once and used as the slug colour when the header data has no
     * slugColor.
     */
    private val defaultSlugColor = HexColor.fromColorInt(
        resolveThemeColor(R.attr.colorAccent, titleTextView.context)
    )
    /**
     * Image options for the single media delegate: a placeholder, the detail image size and a 256
     * px wide thumbnail.
     */
    private val imageOptions = ImageOptions(
        placeholderResId = R.drawable.ic_bhaskar_placeholder,
        size = NewsDetailFragment.IMAGE_SIZE_DETAIL,
        thumbSize = Size2(width = 256)
    )

    /**
     * Each paragraph holder renders a plain string as a ParagraphUiComponent into its text view
     * and routes link taps to linkClickHandler.
     */
    private val titleUIComponentVH =
        createParagraphViewHolder(titleTextView, view, linkClickHandler)
    private val locationUIComponentVH =
        createParagraphViewHolder(locationTextView, view, linkClickHandler)
    private val timeStampUIComponentVH =
        createParagraphViewHolder(timeStampTextView, view, linkClickHandler)
    private val authorUIComponentVH =
        createParagraphViewHolder(authorTextView, view, linkClickHandler)
    /**
     * The subhead is a ContentComponent and may carry its own markup, so it is bound through
     * TextComponentViewHolder with the movement method switched on.
     */
    private val bulletUIComponentVH = TextComponentViewHolder(
        view,
        bulletTextView,
        linkClickHandler,
        MovementMethodState.ON
    )

    /**
     * Non-null only while the live indicator is animating. attachedToWindow restarts it, and
     * clearAnimation sets it back to null.
     */
    private var animationLiveBlinker: Animation? = null
    /**
     * Created on the first single-media bind from the media stub's views and reused afterwards.
     */
    private var mediaUiComponentDelegateVH: MediaComponentViewHolder? = null
    /**
     * Null until the media stub is inflated. A ViewStub can inflate only once and then leaves the
     * view tree, so this cached binding is the only way to reach the views later.
     */
    private var mediaViewStubBinding: LayoutDetailMediaBinding? = null
    /**
     * Null until the carousel stub is inflated; same rule as mediaViewStubBinding.
     */
    internal var carouselViewStubBinding: LayoutDetailCarouselBinding? = null
    /**
     * Played on a play-icon tap. It is private but read by the companion helpers, which sit inside
     * the class.
     */
    private val tapPlayBounceAnimation = AnimationUtils.loadAnimation(
        view.context,
        R.anim.play_click_bounce_animation
    )

    /**
     * Played when single media is bound and when the carousel comes to rest on its video page.
     */
    internal val playBounceAnimation = AnimationUtils.loadAnimation(
        view.context,
        R.anim.play_bounce_animation
    )

    /**
     * 3 sp converted to pixels. It is added once to the top padding of the title and the new
     * duration text, and it is also the corner radius of the tag pill.
     */
    val tempFontTopPadding = "3".toFloat().spToPx()
    /**
     * Guards the extra top padding on the title so it is added once per holder; without it, every
     * rebind with a tag would push the title down by another 3 sp.
     */
    private var isTagAdditionalPaddingApplied = false
    /**
     * Same one-time guard for the padding of textVideoDurationNew.
     */
    private var isVideoDurationAdditionalPaddingApplied = false

    /**
     * Cleared by bindMedia, bindCarouselPreviewComponent and a changed carousel in bindWith, so
     * the next carousel bind fills it again instead of returning early.
     */
    internal val carouselItemStateData = CarouselItemData()

    /**
     * The podcast click is wired once here, because the podcast layout is part of the row itself
     * and not of a stub.
     */
    init {
        podcastLayout.setOnClickListener {
            onPodcastLayoutClick(podcastClickListener, it)
        }
    }

    /**
     * Null or empty text sets the author view to GONE, so it takes no space and bindDividers
     * treats it as hidden.
     */
    private fun bindAuthor(text: String?) {
        authorTextView.run {
            if (text?.isNotEmpty() == true) {
                authorUIComponentVH.bind(
                    ParagraphUiComponent(text, emptyList())
                )
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Shows the carousel stub and, on first use for this holder, fills it from carousel.media.
     * _media is used only to find a video duration.
     */
    private fun bindCarousel(
        carousel: Carousel?,
        _media: List<MediaComponent>
    ) {
        // On first use, inflates the carousel stub, adds the carousel as a lifecycle observer and
        // wires all clicks once; the binding is then cached in carouselViewStubBinding.
        val carouselViewStub = carouselViewStubBinding
            ?: itemView.findViewById<ViewStub>(R.id.view_stub_carousel).inflate().run {
                LayoutDetailCarouselBinding.bind(this).apply {
                    lifecycleOwner.lifecycle.addObserver(this.carousel)

                    carouselCaptionContainer.textShare.setOnClickListener {
                        onCarouselShareClick(this, this@NewsDetailViewHolder, it)
                    }
                    carouselCaptionContainer.textShareHorizontal.setOnClickListener {
                        onCarouselTextShareClick(this, this@NewsDetailViewHolder, it)
                    }
                    imagePlayIconCarousel.setOnClickListener {
                        onCarouselPlayIconClick(this, this@NewsDetailViewHolder, it)
                    }
                    // Of the carousel callbacks only onClick acts: it reports the row and the
                    // tapped page. onBindViewHolder and onLongClick do nothing, and
                    // onCreateViewHolder returns null.
                    this.carousel.carouselListener = object : CarouselListener {
                        override fun onBindViewHolder(
                            binding: ViewBinding,
                            item: CarouselItem,
                            position: Int
                        ) {

                        }

                        override fun onClick(position: Int, carouselItem: CarouselItem) {

                            onCarouselMediaClickListener(
                                bindingAdapterPosition, position
                            )
                        }

                        override fun onCreateViewHolder(
                            layoutInflater: LayoutInflater,
                            parent: ViewGroup
                        ): ViewBinding? {
                            return null
                        }

                        override fun onLongClick(position: Int, carouselItem: CarouselItem) {

                        }

                    }
                    // Storing the binding makes later calls skip inflation and listener setup.
                    carouselViewStubBinding = this
                }
            }
        // Visibility is switched before the early return, so a rebind still brings the carousel to
        // the front over the media block.
        mediaViewStubBinding?.root?.isVisible = false
        carouselViewStub.root.isVisible = true
        // An already populated carousel is left alone: its data, current page and listeners stay
        // as they are.
        if (carouselItemStateData.carouselItemList.isNotEmpty()) {
            return
        } else {
            mediaViewStubBinding?.root?.isGone = true
            carouselViewStubBinding?.root?.isVisible = true
            // Images are requested at the width of IMAGE_SIZE_BIG_IMAGE_FEED (512 px).
            carouselViewStub.carousel.setImgUrlRequestWidth(IMAGE_SIZE_BIG_IMAGE_FEED.width)

            val textVideoDurationView = carouselViewStub.textVideoDurationCarousel
            // Only the duration text view is passed; with no layout or second view, the carousel
            // shows its duration in textVideoDurationCarousel alone.
            bindVideoDuration(_media, textVideoDurationView)

            val carouselComponent = carouselViewStub.carousel
            // Example: a timer of 5 gives 5000 ms between slides, and a null carousel or timer
            // gives 8000 ms.
            val timerValue = carousel?.timer ?: DEFAULT_CAROUSEL_TIMER
            val delayMs = timerValue * MS_IN_SECOND
            carouselComponent.autoPlayDelay = delayMs
            //check if first slide of carousel is video then show duration text view
            carouselViewStub.carousel.onScrollListener = object : CarouselOnScrollListener {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                    index: Int,
                    currentItem: CarouselItem?,
                ) {

                }

                // Only scrolls whose method equals SlideMode.MANUAL reach onCarouselScrollListener;
                // scrolls of any other method are only logged, and only when Timber.treeCount is
                // above zero.
                override fun onScrolled(lastItemPosition: Int, scrollMethod: SlideMode) {
                    if (Timber.treeCount > 0) {
                        Timber.log(
                            2,
                            null as Throwable?,
                            "onScrolled position : " + lastItemPosition + ", scrollMethod : " + scrollMethod.label + " "
                        )
                    }
                    if (scrollMethod == SlideMode.MANUAL) {
                        onCarouselScrollListener(lastItemPosition, scrollMethod)
                    }
                }

                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                    position: Int,
                    currentItem: CarouselItem?
                ) {
                    // The counter is 1-based: position 1 of five items shows "2/5".
                    carouselViewStub.carouselIndex.text =
                        ((position + 1).toString() + "/" + carouselItemStateData.carouselItemList.size)
                    // The play icon appears only on page 0 and only when the header reports
                    // containsVideo. The duration also needs a non-null videoDuration, and the
                    // bounce plays only once the scroll state is idle, not while it is still
                    // moving.
                    if (position == POSITION_TO_SHOW_VIDEO_ICON_IN_CAROUSEL && carouselItemStateData.containsVideoStateReference) {

                        carouselViewStub.imagePlayIconCarousel.isVisible = true
                        if (carouselItemStateData.videoDuration != null) {
                            carouselViewStub.textVideoDurationCarousel.isVisible = true
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                carouselViewStub.imagePlayIconCarousel.startAnimation(
                                    playBounceAnimation
                                )
                            }
                        } else {
                            carouselViewStub.textVideoDurationCarousel.isVisible = false
                        }
                    } else {
                        carouselViewStub.textVideoDurationCarousel.isVisible = false
                        carouselViewStub.imagePlayIconCarousel.isVisible = false
                    }
                    // An empty caption makes the caption INVISIBLE, so it keeps its space, and
                    // shows textShareHorizontal in place of textShare; exactly one of the two
                    // share buttons is visible.
                    carouselViewStub.carouselCaptionContainer.textImageCaption.isInvisible =
                        currentItem?.caption.isNullOrEmpty()
                    carouselViewStub.carouselCaptionContainer.textShare.isVisible =
                        !currentItem?.caption.isNullOrEmpty()
                    carouselViewStub.carouselCaptionContainer.textShareHorizontal.isVisible =
                        currentItem?.caption.isNullOrEmpty()
                    if (currentItem != null) {
                        // The caption is collapsed to MAX_LINE_CAPTION lines. Tapping it reports
                        // the page index captured here.
                        carouselViewStub.carouselCaptionContainer.textImageCaption.setResizableTextDefaults(
                            currentItem.caption ?: "",
                            MAX_LINE_CAPTION,
                            true,
                            true,
                            onCarouselCaptionClick =
                            {
                                onCarouselCaptionClick(this@NewsDetailViewHolder, position, it)
                            }
                        )
                    }
                }

            }
            // Each media entry adds a CarouselItem of its url and title, in order; a null carousel
            // adds nothing.
            carouselItemStateData.carouselItemList.let { carouselItemList ->
                carousel?.media?.onEach { url ->
                    carouselItemList.add(CarouselItem(url.url, url.title))
                }
            }
            // The data is set before the indicator is attached, and auto-play starts last.
            carouselViewStub.carousel.setData(carouselItemStateData.carouselItemList)
            carouselViewStub.carousel.setIndicator(carouselViewStub.scrollingIndicator)

            carouselViewStub.carousel.autoPlay = true
        }

    }

    /**
     * An empty carousel media list binds nothing, so whatever media area was shown before stays as
     * it was.
     */
    private fun bindCarouselComponent(
        carousel: Carousel,
        _media: List<MediaComponent>
    ) {
        if (carousel.media.isNotEmpty()) {
            if (Timber.treeCount > 0) {
                Timber.log(
                    2,
                    null as Throwable?,
                    "carousel :  isNotEmpty"
                )
            }

            bindCarousel(carousel, _media)
        }
    }

    /**
     * Clears the carousel list so a later carousel bind starts fresh, then shows the preview's
     * single media through the normal media path.
     */
    private fun bindCarouselPreviewComponent(
        isShowCompactMedia: Boolean,
        carouselPreview: CarouselPreview,
        _media: List<MediaComponent>
    ) {
        carouselItemStateData.carouselItemList.clear()
        bindMediaComponent(isShowCompactMedia, carouselPreview.media, _media)
    }

    /**
     * Reads the visibility left by bindAuthor, bindLocation and bindTimeStamp, so it must run
     * after them.
     */
    private fun bindDividers() {
        authorLocationDivider.isVisible =
            authorTextView.isVisible && locationTextView.isVisible
        locationTimeStampDivider.isVisible =
            locationTextView.isVisible && timeStampTextView.isVisible
        authorLocationDivider.isVisible =
            authorTextView.isVisible && (locationTextView.isVisible || timeStampTextView.isVisible)
    }

    /**
     * Null or empty location hides the view with GONE, matching bindAuthor.
     */
    private fun bindLocation(location: String?) {
        locationTextView.run {
            if (location?.isNotEmpty() == true) {
                locationUIComponentVH.bind(
                    ParagraphUiComponent(location, emptyList())
                )
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Clears the carousel list. A null media hides both stubs, so the row shows no media at all.
     */
    private fun bindMedia(
        media: MediaComponent?,
        isShowCompactMedia: Boolean,
        _media: List<MediaComponent>
    ) {
        carouselItemStateData.carouselItemList.clear()
        if (media != null) {
            bindMediaComponent(isShowCompactMedia, media, _media)
        } else {
            carouselViewStubBinding?.root?.isGone = true
            mediaViewStubBinding?.root?.isGone = true
        }
    }

    /**
     * Shows the media stub over the carousel and binds one MediaComponent through the shared
     * delegate, then handles the video duration and the play icon.
     */
    private fun bindMediaComponent(
        isShowCompactMedia: Boolean,
        media: MediaComponent,
        _media: List<MediaComponent>
    ) {
        // Inflated and wired once; later calls reuse the cached binding.
        val mediaViewStub: LayoutDetailMediaBinding = mediaViewStubBinding ?: with(itemView) {
            val viewStub = findViewById<ViewStub>(R.id.view_stub_media).inflate()
            LayoutDetailMediaBinding.bind(viewStub).apply {
                imageThumbnail.setOnClickListener {
                    onImageThumbnailClick(this@NewsDetailViewHolder, it)
                }
                imagePlayIcon.setOnClickListener {
                    onMediaPlayIconClick(this, this@NewsDetailViewHolder, it)
                }
                layoutVideoIconDuration.setOnClickListener {
                    onVideoDurationClick(this@NewsDetailViewHolder, it)
                }
                shareTextView.setOnClickListener {
                    onMediaShareButtonClick(this@NewsDetailViewHolder, it)
                }
                mediaViewStubBinding = this
            }
        }

        // Hides the carousel so only the single media block is visible.
        carouselViewStubBinding?.root?.isGone = true
        mediaViewStub.root.isVisible = true
        // This changes the passed component itself. Compact mode sets a small thumbnail URL, and
        // getSmallThumbUrl throws for anything that is neither an image nor a video.
        media.setUrl(if (isShowCompactMedia) media.getSmallThumbUrl() else null)
        mediaViewStub.textImageCaption.isVisible = !media.title.isNullOrEmpty()
        mediaViewStub.shareTextView.isVisible = true
        // The overlay play icon shows only for a video when videoIconPositionFlag is false; when
        // it is true, the icon-plus-duration layout set in bindVideoDuration is used instead.
        mediaViewStub.imagePlayIcon.isVisible = !videoIconPositionFlag && media is VideoUiComponent
        // The delegate is bound to this holder's stub views and is built only once.
        if (mediaUiComponentDelegateVH == null) {
            mediaUiComponentDelegateVH = MediaComponentViewHolder(
                mediaViewStub.root,
                mediaViewStub.imageThumbnail,
                mediaViewStub.textImageCaption,
                mediaViewStub.shareTextView,
                MediaOptions(imageOptions, false)
            )
        }
        mediaUiComponentDelegateVH?.bind(media)

        //show video duration
        val textVideoDurationView = mediaViewStub.textVideoDuration
        // Passes both duration views and their layout, so videoIconPositionFlag can choose between
        // them.
        bindVideoDuration(
            _media,
            textVideoDurationView,
            mediaViewStub.textVideoDurationNew,
            mediaViewStub.layoutVideoIconDuration
        )

        //iv play icon bounce animation
        mediaViewStub.imagePlayIcon.startAnimation(playBounceAnimation)
    }


    /**
     * A null subhead sets the bullet text view to GONE.
     */
    private fun bindSubHead(subHead: ContentComponent?) {
        bulletTextView.run {
            if (subHead != null) {
                bulletUIComponentVH.bind(subHead)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }


    /**
     * The relative formatter receives the time in epoch millis and an absolute date string to fall
     * back on. A null result becomes an empty string while the view stays visible; only a null
     * date hides it.
     */
    private fun bindTimeStamp(modifiedTime: Date?) {
        timeStampTextView.run {
            if (modifiedTime != null) {
                timeStampUIComponentVH.bind(
                    ParagraphUiComponent(
                        text = relativeTimeFormatter.formatRelative(
                            timestampMillis = modifiedTime.time,
                            defaultTimeValue = displayDateFormatter.formatter.format(modifiedTime)
                        )
                            ?: "",
                        markups = emptyList()
                    )
                )
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Builds a single string as tag pill + slug + title, with markups by position. Example: tag
     * "LIVE" becomes "   LIVE   " (10 chars) plus "  ", so a slug "Delhi" becomes "Delhi: ",
     * coloured from 12 to 19, and the title starts at 19.
     */
    private fun bindTitle(title: String, slug: String?, slugColor: HexColor?, tag: Tag?) {
        titleTextView.run {
            if (title.isNotEmpty()) {
                val markups = mutableListOf<MarkupItem>()
                val fullTitle = StringBuilder()

                // A blank tag text is skipped entirely, with no pill and no extra padding.
                if (tag != null && tag.text.isNotBlank()) {

                    // The extra top padding is added only the first time a tag is shown on this
                    // holder.
                    if (isTagAdditionalPaddingApplied.not()) {
                        titleTextView.setPadding(
                            titleTextView.paddingLeft,
                            titleTextView.paddingTop + tempFontTopPadding.toInt(),
                            titleTextView.paddingRight,
                            titleTextView.paddingBottom
                        )
                        isTagAdditionalPaddingApplied = true
                    }
                    // The three spaces on each side become padding inside the rounded gradient
                    // pill, which is sized by the full padded length.
                    val tagDisplayText = "   " + tag.text + "   "

                    markups += AbsoluteSizeMarkup(tagDisplayText.length, 16f.spToPx().toInt())
                    markups += RoundedWithGradientMarkup(
                        tagDisplayText.length,
                        tag.bgColorStart,
                        tag.bgColorEnd,
                        padding = 4.dpToPx(),
                        radius = tempFontTopPadding,
                    )
                    fullTitle.append(tagDisplayText)
                    fullTitle.append("  ")
                }
                // The slug range starts after any tag text; with no tag it covers 0 to the slug's
                // length plus 2.
                if (!slug.isNullOrBlank()) {
                    val slugDisplayText = "$slug: "
                    val start = fullTitle.length
                    val end = fullTitle.length + slugDisplayText.length
                    markups += ForegroundColorMarkup(
                        start,
                        end,
                        slugColor ?: defaultSlugColor
                    )
                    fullTitle.append(slugDisplayText)
                }

                titleUIComponentVH.bind(
                    ParagraphUiComponent(
                        fullTitle.append(title).toString(),
                        markups
                    )
                )
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Shows a duration only when _media holds exactly one video: singleOrNull returns null for
     * zero or several, and those views are then hidden. bind uses firstOrNull for the carousel
     * duration instead.
     */
    private fun bindVideoDuration(
        _media: List<MediaComponent>,
        textVideoDurationView: TextView,
        textVideoDurationNew: TextView? = null,
        layoutVideoDuration: ViewGroup? = null,
    ) {
        val duration = _media.filterIsInstance<VideoUiComponent>().singleOrNull()?.let {
            formatDuration(it)
        }
        duration?.let {
            // videoIconPositionFlag false shows the plain duration text; true shows the layout
            // holding textVideoDurationNew.
            textVideoDurationView.isVisible = !videoIconPositionFlag
            textVideoDurationView.text = it
            layoutVideoDuration?.isVisible = videoIconPositionFlag
            textVideoDurationNew?.text = it
            // The extra top padding of textVideoDurationNew is added once per holder; the carousel
            // path passes no second view, so nothing is padded there.
            if (isVideoDurationAdditionalPaddingApplied.not()) {
                textVideoDurationNew?.setPadding(
                    textVideoDurationNew.paddingLeft,
                    textVideoDurationNew.paddingTop + tempFontTopPadding.toInt(),
                    textVideoDurationNew.paddingRight,
                    textVideoDurationNew.paddingBottom
                )
                isVideoDurationAdditionalPaddingApplied = true
            }


        }
            ?: run {
                // With no single video, the duration text and its layout are hidden.
                textVideoDurationView.isGone = true
                layoutVideoDuration?.isGone = true
            }
    }


    /**
     * A null isLive counts as not live.
     */
    private fun applyLiveBlinkAnimation(view: ImageView, isLive: Boolean?) {
        if (isLive == true) {
            view.isVisible = true
            // The Elvis operator loads and starts the blink only when none is stored. If one
            // already exists, the view is just made visible and the animation is not restarted
            // here.
            animationLiveBlinker ?: AnimationUtils.loadAnimation(
                itemView.context,
                R.anim.live_blink_animation
            ).apply {
                view.startAnimation(this)
                animationLiveBlinker = this
            }
        } else {
            clearAnimation(view)
        }
    }

    /**
     * Hides the indicator and forgets the stored animation, so the next live bind loads and starts
     * a fresh one.
     */
    private fun clearAnimation(view: ImageView) {
        view.isGone = true
        view.clearAnimation()
        animationLiveBlinker = null
    }


    /**
     * An image uses its url; a video prefers thumbUrl and falls back to url; any other type throws
     * IllegalArgumentException.
     */
    private fun MediaComponent.getSmallThumbUrl(): String? = when (this) {
        is ImageUiComponent -> {
            this.url
        }

        is VideoUiComponent -> {
            this.thumbUrl ?: this.url
        }

        else -> {
            throw IllegalArgumentException("Don't know how to handle $this")
        }

    }

    /**
     * A populated carousel resumes auto-play when the row reappears, and a stored blink animation
     * is restarted on ivLiveBlink.
     */
    override fun attachedToWindow() {
        super.attachedToWindow()
        if (carouselItemStateData.carouselItemList.isNotEmpty()) {
            if (Timber.treeCount > 0) {
                Timber.log(
                    2,
                    null as Throwable?,
                    "carousel : attachedToWindow"
                )
            }
            carouselViewStubBinding?.carousel?.autoPlay = true
        }
        animationLiveBlinker?.let {
            ivLiveBlink.startAnimation(it)
        }
    }

    /**
     * The call on the carousel is made only when it has a view-tree lifecycle owner.
     */
    override fun detachedFromWindow() {
        if (Timber.treeCount > 0) {
            Timber.log(
                2,
                null as Throwable?,
                "carousel : detachedFromWindow"
            )
        }
        super.detachedFromWindow()
        if (carouselViewStubBinding?.carousel?.findViewTreeLifecycleOwner() != null) {
            carouselViewStubBinding?.carousel?.f()
        }
    }

    /**
     * Stops the live blink and hides the indicator when the row is unbound.
     */
    override fun unbind() {
        clearAnimation(ivLiveBlink)
    }

    /**
     * Sets the carousel state first, because the scroll listener reads it while the carousel
     * binds. The media area is chosen in order: a carousel wins over a carousel preview, which
     * wins over the first media item. For example, a header with both a carousel and media shows
     * only the carousel.
     */
    override fun bind(data: MyHeader) {
        carouselItemStateData.containsVideoStateReference = data.header.containsVideo
        carouselItemStateData.videoDuration = data.header.media.filterIsInstance<VideoUiComponent>()
            .firstOrNull()?.let {
                formatDuration(it)
            }
        bindTitle(data.header.title, data.header.slug, data.slugColor, data.header.tag)
        bindAuthor(data.author?.text)
        bindTimeStamp(data.modifiedTime)
        bindLocation(data.location?.text)
        bindDividers()
        bindSubHead(data.header.subHead)
        val media = data.header.media.getOrNull(0)
        val carousel = data.header.carousel
        val carouselPreview = data.header.carouselPreview
        when {
            carousel != null -> {

                bindCarouselComponent(carousel, data.header.media)
            }

            carouselPreview != null -> {
                bindCarouselPreviewComponent(
                    data.showSmallThumb,
                    carouselPreview,
                    data.header.media
                )
            }

            else -> {
                bindMedia(media, data.showSmallThumb, data.header.media)
            }
        }

        podcastLayout.isVisible = data.podcast != null
        applyLiveBlinkAnimation(ivLiveBlink, data.isLive)
    }

    /**
     * Only the first payload is read. If it is not a Payload, just the carousel video state is
     * refreshed and no view is rebound.
     */
    override fun bindWith(data: MyHeader, payloads: List<KeyedState>, position: Int) {
        carouselItemStateData.containsVideoStateReference = data.header.containsVideo
        carouselItemStateData.videoDuration = data.header.media.filterIsInstance<VideoUiComponent>()
            .firstOrNull()?.let {
                formatDuration(it)
            }
        val payload = payloads.getOrNull(0) as? Payload
        payload?.let {
            val oldData = it.oldData

            // The title is rebound when the title, the slug or the tag text differs.
            if (oldData.header.title != data.header.title || data.header.slug != oldData.header.slug) {
                bindTitle(data.header.title, data.header.slug, data.slugColor, data.header.tag)
            } else {
                if (data.header.tag?.text != oldData.header.tag?.text) {
                    bindTitle(data.header.title, data.header.slug, data.slugColor, data.header.tag)
                }
            }

            if (oldData.author?.text != data.author?.text) {
                bindAuthor(data.author?.text)
            }
            if (oldData.modifiedTime != data.modifiedTime) {
                bindTimeStamp(data.modifiedTime)
            }
            if (oldData.location?.text != data.location?.text) {
                bindLocation(data.location?.text)
            }
            // Dividers are always recomputed, because any of the three fields above may have
            // changed visibility.
            bindDividers()

            if (oldData.header.subHead != data.header.subHead) {
                bindSubHead(data.header.subHead)
            }
            val oldMedia = oldData.header.media.getOrNull(0)
            val media = data.header.media.getOrNull(0)
            val oldCarousel = oldData.header.carousel
            val carousel = data.header.carousel
            val oldCarouselPreview = oldData.header.carouselPreview
            val carouselPreview = data.header.carouselPreview

            // A carousel is rebound when its media list differs (a null old carousel always
            // differs). A preview is rebound when the whole object differs; otherwise single media
            // is rebound when the first item changed.
            when {
                carousel != null && oldCarousel?.media != carousel.media -> {
                    carouselItemStateData.carouselItemList.clear()
                    bindCarouselComponent(carousel, data.header.media)
                }

                carouselPreview != null && oldCarouselPreview != carouselPreview -> {
                    bindCarouselPreviewComponent(
                        data.showSmallThumb,
                        carouselPreview,
                        data.header.media
                    )
                }

                oldMedia != media -> {
                    bindMedia(media, data.showSmallThumb, data.header.media)
                }
            }

            val oldPodcast = oldData.podcast
            val podcast = data.podcast

            // Only visibility depends on the podcast; its click listener was set once in init.
            if (oldPodcast != podcast) {
                podcastLayout.isVisible = podcast != null
            }

            // The blink is started or cleared only when the live flag changes, so an ongoing
            // animation is not restarted.
            if (oldData.isLive != data.isLive) {
                applyLiveBlinkAnimation(ivLiveBlink, data.isLive)
            }
        }
    }

}
