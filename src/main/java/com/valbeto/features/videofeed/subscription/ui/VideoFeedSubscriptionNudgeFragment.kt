/*
 * Shows a subscription nudge over the video feed, built from deep-link arguments, and sends the
 * user's choice back to the previous screen as a fragment result before navigating up. onCreate
 * reads the arguments and builds the dependency graph that supplies viewModelFactory. The
 * viewModels delegate reads that factory lazily, so viewModel must not be touched before onCreate
 * finishes. The binding lives from onCreateView until onDestroyView clears it. onViewCreated fills
 * the views from the deep-link data and wires each button to a tracking call followed by
 * setResultAndNavigateUp.
 */
package com.valbeto.features.videofeed.subscription.ui

import android.os.Bundle
import android.support.v4.media.session.m_2
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.VideoFeedSubscriptionNudgeDeepLinkData
import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import dagger.internal.SingleCheck
import videolock.ContentBinding
import ui.binding.IncludedLayoutBinding
import dependency.DependencyFactory
import nudgefactory.ViewModelSwitchProvider as SwitchDepProvider
import app.imageloader.GlideImageLoader
import app.imageloader.ImageOptions
import app.imageloader.Size as Size2
import timber.log.Timber
import module.SubscriptionNudgeModule
import modules.NudgeModuleProvider as ProviderSwitchFactory
import app.subscription.ui.SubscriptionViewModel
import app.subscription.ui.VideoSubscriptionBackCallback
import app.update.ResultUnwrapper
import viewmodelfactory.ViewModelFactoryProvider

class VideoFeedSubscriptionNudgeFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the non-null assertion in
     * onViewCreated depends on that window.
     */
    private var binding: IncludedLayoutBinding? = null

    /**
     * Assigned once in onCreate and read by every later callback; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subscriptionNudgeDeepLinkData: VideoFeedSubscriptionNudgeDeepLinkData

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved on first access, which is in onViewCreated, after onCreate has assigned
     * viewModelFactory.
     */
    val viewModel: SubscriptionViewModel by viewModels { viewModelFactory }

    private val imageOptions =
        ImageOptions(
            size = Size2(512),
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val serializer = VideoFeedSubscriptionNudgeDeepLinkData.serializer()
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle.
        val navData =
            m_2.b(requireArguments(), serializer) as VideoFeedSubscriptionNudgeDeepLinkData?
        subscriptionNudgeDeepLinkData = navData!!

        // Builds the dependency graph and assigns the view model factory
        val screenInfo =
            ScreenInfo(subscriptionNudgeDeepLinkData.source, "Video", ResultUnwrapper.getSectionTracker(this))
        // The module carries the deep-link source, the fixed "Video" label and the section tracker
        // into the graph.
        val module = SubscriptionNudgeModule(screenInfo)
        val dependencyProvider = DependencyFactory.create(DoubleCheck.provider(ProviderSwitchFactory(module, 10)))
        val viewModelProvider = SwitchDepProvider(dependencyProvider, 11)
        // The map holds one entry, keyed by SubscriptionViewModel's class, so the resulting
        // factory can only create that view model; the capacity of 1 matches the single put.
        val viewModelProviders =
            MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
                .put(SubscriptionViewModel::class.java, viewModelProvider)
                .build()
        // Runs on every onCreate, so a recreated fragment builds a fresh graph and factory before
        // the view model is first read.
        viewModelFactory =
            SingleCheck.provider(ViewModelFactoryProvider.create(viewModelProviders)).get() as ViewModelProvider.Factory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val view = inflater.inflate(R.layout.fragment_video_feed_subscription_nudge, container, false)
        val subsNudgeView = ViewBindings.findChildViewById<View>(view, R.id.layout_subscription_nudge)
        // Fails at once with the resource name when the included nudge layout is absent, rather
        // than with a null binding later.
        if (subsNudgeView == null) {
            val resourceName = view.resources.getResourceName(R.id.layout_subscription_nudge)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val subsNudgeBinding = ContentBinding.bind(subsNudgeView)

        // The cast holds only while the inflated root is a ConstraintLayout; any other root throws
        // ClassCastException.
        binding = IncludedLayoutBinding(view as ConstraintLayout, subsNudgeBinding)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old view hierarchy while the fragment itself may stay
        // on the back stack.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Populate data
        val imageLoader = GlideImageLoader.getInstance(requireContext())
        val subscriptionNudgeLayoutBinding = binding!!
        val contentBinding = subscriptionNudgeLayoutBinding.layoutSubscriptionNudge

        imageLoader.load(contentBinding.imgThumb, subscriptionNudgeDeepLinkData.thumbUrl, imageOptions)
        contentBinding.header.text = subscriptionNudgeDeepLinkData.header
        // When subHeader is null the view keeps its layout text; otherwise the HTML is parsed so
        // markup renders as styled text.
        subscriptionNudgeDeepLinkData.subHeader?.let {
            contentBinding.subHeader.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        // Each button is made visible only when its label text is present; otherwise it keeps its
        // layout visibility.
        subscriptionNudgeDeepLinkData.freeText?.let {
            contentBinding.btnWatchContinue.visibility = View.VISIBLE
            contentBinding.btnWatchContinue.text = it
        }
        subscriptionNudgeDeepLinkData.premiumText?.let {
            contentBinding.btnWatchUnlimited.visibility = View.VISIBLE
            contentBinding.btnWatchUnlimited.text = it
        }
        // Bound to viewLifecycleOwner so the callback is removed with the view and not added twice
        // when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            VideoSubscriptionBackCallback(this),
        )
        // Every button tracks first and then reports a distinct result constant, so the caller can
        // tell which choice was made.
        contentBinding.btnWatchContinue.setOnClickListener {
            viewModel.telemetry.trackContinueToWatch(
                "Continue to watch.",
                subscriptionNudgeDeepLinkData.source,
                subscriptionNudgeDeepLinkData.source,
            )
            setResultAndNavigateUp(ResultTypes.RESULT_WATCH_REWARD_AD)
        }
        contentBinding.btnWatchUnlimited.setOnClickListener {
            viewModel.telemetry.trackSubsClick(
                "Watch Unlimited",
                subscriptionNudgeDeepLinkData.source,
                subscriptionNudgeDeepLinkData.source,
            )
            setResultAndNavigateUp(ResultTypes.RESULT_SUBSCRIBE)
        }
        contentBinding.btnClose.setOnClickListener {
            viewModel.telemetry.trackSubsCancel(
                "Cancel Subscription!",
                subscriptionNudgeDeepLinkData.source,
                subscriptionNudgeDeepLinkData.source,
            )
            setResultAndNavigateUp(ResultTypes.RESULT_TERMINATE)
        }

        // Counts an impression each time the view is created, passing the nullable subHeader as
        // is.
        viewModel.telemetry.track(
            subscriptionNudgeDeepLinkData.subHeader,
            subscriptionNudgeDeepLinkData.contentType,
            subscriptionNudgeDeepLinkData.contentId
        )

        // Skips building the log call when no logging tree is planted.
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "VIDEO : videoFeedSubscriptionNudgeFragment, onViewCreated called")
        }
    }

    /**
     * The caller must listen with request key "result" and read "navigation_result_key"; the
     * result is set before navigateUp so it is waiting when the previous screen resumes.
     */
    fun setResultAndNavigateUp(result: String) {
        ResultUnwrapper.setFragmentResult(
            this,
            bundleOf("navigation_result_key" to result),
            "result",
        )
        findNavController().navigateUp()
    }
}
