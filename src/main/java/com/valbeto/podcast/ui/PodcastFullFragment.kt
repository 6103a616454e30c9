/*
 * Shows the full-screen podcast player for one story described by the deep-link arguments.
 * onCreate assembles the dependency graph and keeps a ViewModel factory and an image loader.
 * onCreateView inflates the layout and builds the binding by hand, checking every required view.
 * onViewCreated renders the colored title, loads the thumbnail, attaches the player from the
 * activity-scoped view model to the control view, and wires share, seek, scrub and open-article
 * actions. The binding exists only between onCreateView and onDestroyView, and
 * PodcastMarkupCallbacks reads text metrics from it while the title is rendered.
 */
package com.valbeto.podcast.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import androidx.viewbinding.ViewBindings

import com.bhaskar.divyamarathi.R

import com.valbeto.libraries.actions.data.NewsDetailDeepLinkData
import com.valbeto.libraries.actions.data.PodcastFullDeepLinkData
import com.valbeto.libraries.markupprocessor.markup.models.ForegroundColorMarkup
import com.valbeto.libraries.markupprocessor.markup.models.HexColor

import app.actions.toDeepLinkAction

import tracking.NavigationHelper.navigate

import app.util.AppUtils.resolveThemeColor

import app.imageloader.GlideImageLoader as DefaultImageLoader
import app.imageloader.ImageOptions
import app.imageloader.Size as ImageSize

import image.transform.ImageTransform

import app.markup.render.MarkupSpanner

import app.podcast.PodcastFullViewModel
import app.podcast.PodcastScrubListener

import app.deeplink6.BundleLazy

import app.AppComponentProvider
import app.categorygrid.PodcastComponent

import databinding.PodcastFullFragmentBinding

import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo

import coroutines.CoroutinesModule

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class PodcastFullFragment : BaseFragment() {

    /**
     * This view model is scoped to the activity, so it outlives this fragment. The delegate reads
     * viewModelFactory only on first access, which must come after onCreate has assigned it.
     */
    val viewModel: PodcastFullViewModel by activityViewModels { viewModelFactory }

    lateinit var defaultImageLoader: DefaultImageLoader
    /**
     * The arguments are parsed on first use. requireArguments throws if the fragment was created
     * without arguments.
     */
    val deepLinkData: PodcastFullDeepLinkData by BundleLazy(PodcastFullDeepLinkData::class) { requireArguments() }
    /**
     * The theme accent is resolved once, on first use. It colors the section prefix when the story
     * has no category color.
     */
    val accentColor: HexColor by lazy { HexColor.fromColorInt(resolveThemeColor(R.attr.colorAccent, requireContext())) }
    val markupRenderer = MarkupSpanner()
    /**
     * The dimension is rounded to whole pixels, so for example 7.5 px becomes 8.
     */
    val cornerRadius: Int by lazy {
        val radiusPx = requireContext().resources.getDimension(R.dimen.player_thumbnail_rounded_corner_radius)
        radiusPx.roundToInt()
    }
    /**
     * The callbacks are created once and kept across view recreations. Each time they are asked,
     * they read whatever binding is current.
     */
    val textStyleCallbacks: PodcastMarkupCallbacks by lazy {
        PodcastMarkupCallbacks(this)
    }
    /**
     * Both the title and the read-full-article text call this. It passes the story ID as text,
     * with "Audio" as the source.
     */
    fun openNewsDetail() {
        val deepLinkAction = NewsDetailDeepLinkData(
            storyId = deepLinkData.storyId.toString(),
            source = "Audio"
        ).toDeepLinkAction()
        navigate(deepLinkAction, binding.root.context)
    }

    /**
     * Assigned in onCreate and read lazily by the viewModel delegate.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var _binding: PodcastFullFragmentBinding? = null
    /**
     * This getter throws if read before onCreateView or after onDestroyView has cleared the
     * backing field.
     */
    val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen's dependency graph, shared with the mini player and the paywall blocker.
        val applicationContext = requireContext().applicationContext
        // The application must implement AppComponentProvider; otherwise this cast throws.
        val coreComponent = (applicationContext as AppComponentProvider).coreComponent()
        val podcastComponent = PodcastComponent(applicationContext, coreComponent, CoroutinesModule())
        // The factory is obtained here, before the viewModel delegate first reads it.
        viewModelFactory = podcastComponent.viewModelFactory
        defaultImageLoader = podcastComponent.imageLoader
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.podcast_full_fragment, container, false)
        // Every view of the layout must be present; the first missing one is reported by name.
        var missingId = R.id.barrierAppBar
        if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrierAppBar) != null) {
            missingId = R.id.exo_controller
            val exoController = ViewBindings.findChildViewById<PlayerControlView>(view, R.id.exo_controller)
            if (exoController != null) {
                missingId = R.id.image_item_video_bhasker_logo
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.image_item_video_bhasker_logo) != null) {
                    missingId = R.id.iv_back_button
                    val ivBackButton = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_back_button)
                    if (ivBackButton != null) {
                        missingId = R.id.iv_podcast_thumbnail
                        val ivPodcastThumbnail = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_podcast_thumbnail)
                        if (ivPodcastThumbnail != null) {
                            missingId = R.id.text_item_audio_read_full_article
                            val textItemAudioReadFullArticle =
                                ViewBindings.findChildViewById<TextView>(view, R.id.text_item_audio_read_full_article)
                            if (textItemAudioReadFullArticle != null) {
                                missingId = R.id.text_item_title
                                val textItemTitle = ViewBindings.findChildViewById<TextView>(view, R.id.text_item_title)
                                if (textItemTitle != null) {
                                    missingId = R.id.view_toolbar_container
                                    // The toolbar container and the logo must exist in the layout,
                                    // though the binding takes only the views passed below.
                                    if (ViewBindings.findChildViewById<View>(view, R.id.view_toolbar_container) != null) {
                                        // This cast throws ClassCastException if the layout root
                                        // is not a ConstraintLayout.
                                        val root = view as ConstraintLayout
                                        _binding = PodcastFullFragmentBinding(
                                            root,
                                            exoController,
                                            ivBackButton,
                                            ivPodcastThumbnail,
                                            textItemAudioReadFullArticle,
                                            textItemTitle
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only after a failed lookup. getResourceName returns the full
        // package:type/name form of the ID.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back button delegates to the activity's back handling.
        binding.ivBackButton.setOnClickListener { requireActivity().onBackPressed() }

        // The open event is sent on every view creation, so a view recreated from the back stack
        // sends it again.
        viewModel.podcastTelemetry.sendEvent(
            "Audio Player Opened", mapOf(
                "Source" to deepLinkData.source,
                "Sub Source" to deepLinkData.subSource,
                "Content ID" to deepLinkData.storyId.toString(),
                "Audio Length" to deepLinkData.duration,

                )
        )
        // The title text is an optional colored "slug: " prefix followed by the title. Each markup
        // holds a character range into content.
        val markups = mutableListOf<ForegroundColorMarkup>()
        val content = StringBuilder()
        // The category color is wrapped as given. When it is absent, the prefix falls back to the
        // accent color.
        val hexColor = deepLinkData.categoryColor?.let { HexColor(it) }

        // For example, slug "Sports" gives the prefix "Sports: ". Since content is still empty,
        // the range runs from 0 to 8 exclusive.
        if (!deepLinkData.slug.isNullOrBlank()) {
            val sectionTitle = "${deepLinkData.slug}: "
            val start = content.length
            val end = content.length + sectionTitle.length
            val finalColor = hexColor ?: accentColor
            markups.add(
                ForegroundColorMarkup(
                    start = start,
                    end = end,
                    color = finalColor
                )
            )
            content.append(sectionTitle)
        }

        content.append(deepLinkData.title.toString())
        // The renderer gets the plain text, the color ranges and callbacks that supply the title
        // view's size and spacing.
        binding.textItemTitle.text =
            markupRenderer.applyAllMarkups(
                content.toString(),
                markups,
                textStyleCallbacks
            )
        // The thumbnail shows a placeholder until it loads and is drawn with corners rounded to
        // cornerRadius pixels.
        defaultImageLoader.load(
            binding.ivPodcastThumbnail,
            deepLinkData.thumbUrl,
            ImageOptions(
                placeholderResId = R.drawable.img_default_podcast_thumb,
                transformations = listOf(ImageTransform.RoundedCorner(radius = cornerRadius)),
                size = ImageSize(512, 2)
            )
        )
        // The control view drives the player held by the activity-scoped view model, so the player
        // is not owned by this view.
        binding.exoController.player = viewModel.mediaPlayServiceHandler.player
        // ib_share sits inside the controller layout, so it is found through exoController. It
        // shares the title as plain text.
        binding.exoController.findViewById<ImageButton>(R.id.ib_share)
            .setOnClickListener {
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, deepLinkData.title)
                    type = "text/plain"
                }
                binding.root.context.startActivity(shareIntent)
            }

        binding.textItemTitle.setOnClickListener {
            openNewsDetail()
        }
        binding.textItemAudioReadFullArticle.setOnClickListener {
            openNewsDetail()
        }
        // The LongRef gives PodcastScrubListener a mutable long that persists across its separate
        // callbacks.
        val scrubStartPosition = Ref.LongRef()
        val scrub = binding.exoController.findViewById<DefaultTimeBar>(R.id.exo_progress)
        scrub.addListener(PodcastScrubListener(scrubStartPosition, this))
        val ffwd = binding.exoController.findViewById<ImageView>(R.id.exo_ffwd)
        val rew = binding.exoController.findViewById<ImageView>(R.id.exo_rew)
        // These click listeners take the place of the control view's own handlers for these
        // buttons. They seek by the player's configured forward and back increments.
        ffwd.setOnClickListener {
            viewModel.mediaPlayServiceHandler.player.seekForward()
        }
        rew.setOnClickListener {
            viewModel.mediaPlayServiceHandler.player.seekBack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.exoController.player = null
        // Dropping the binding lets the view hierarchy be collected while the fragment lives on.
        // Any binding read after this throws.
        _binding = null
    }
}
