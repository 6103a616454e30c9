/*
 * Shows a paywall prompt for a locked podcast, fills it from deep-link arguments, and sends the
 * user either to a membership purchase or back. onCreate builds a dependency graph that sets
 * viewModelFactory before either lazily created view model is first read. onCreateView binds the
 * views, onViewCreated fills them and wires clicks and observers, and onDestroyView clears the
 * binding. A screen-scoped premium status view model and an activity-scoped podcast view model are
 * used together: when a subscription or a login succeeds, the activity's current podcast is
 * checked again and the screen closes. Every opening is reported as an analytics event.
 */
package com.valbeto.podcast.ui.paywall

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.AppComponentProvider
import app.categorygrid.PodcastComponent
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.PodcastPaywallBlockerDeepLinkData
import com.google.android.material.button.MaterialButton
import coroutines.CoroutinesModule
import databinding.PaywallBlockerBinding
import app.deeplink6.BundleLazy
import paywall.PaywallBackPressCallback
import paywall.PremiumStatusViewModel
import app.podcast.PodcastFullViewModel
import app.update.ResultUnwrapper
import app.update.dataOrNull

class PaywallBlockerFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, and onViewCreated dereferences it with
     * !! on that basis.
     */
    private var binding: PaywallBlockerBinding? = null

    /**
     * Must be assigned before blockerViewModel or paywallViewModel is first accessed, because both
     * lazy delegates read it. injectDependencies assigns it in onCreate.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val blockerViewModel: PremiumStatusViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the activity, so refreshPodcast acts on the podcast state held by the activity
     * rather than by this fragment.
     */
    val paywallViewModel: PodcastFullViewModel by activityViewModels { viewModelFactory }

    /**
     * Parsed from the fragment arguments on first access. requireArguments throws if the fragment
     * was created without arguments.
     */
    val deepLinkData: PodcastPaywallBlockerDeepLinkData by BundleLazy(PodcastPaywallBlockerDeepLinkData::class) {
        requireArguments()
    }

    companion object {
        /**
         * Passed as the flags argument to HtmlCompat.fromHtml when the subheader is rendered.
         */
        const val NO_FLAGS = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the factory is ready by the time onViewCreated first
        // touches blockerViewModel.
        injectDependencies(requireContext())
    }

    // Builds this screen's dependency graph and sets the view model factory from it.
    private fun injectDependencies(context: Context) {
        // The cast throws ClassCastException if the application class does not implement
        // AppComponentProvider.
        val coreComponent = (context.applicationContext as AppComponentProvider).provideCoreComponent()
        // The podcast screens' graph: the premium status view model here, and the full player's
        // view model, which the activity normally holds already.
        viewModelFactory = PodcastComponent(context, coreComponent, CoroutinesModule()).viewModelFactory
    }

    // Binds the layout's views, failing on the first required view that is missing.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_paywall_blocker, container, false)
        // Holds the ID currently being looked up, so that a failed chain reports the first missing
        // view. For example, if btn_not_now is absent, missingId is still R.id.btn_not_now when
        // control falls through to the throw.
        var missingId = R.id.btn_buy_membership
        val btnBuyMembership = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_buy_membership)
        if (btnBuyMembership != null) {
            missingId = R.id.btn_not_now
            val btnNotNow = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_not_now)
            if (btnNotNow != null) {
                missingId = R.id.ivBack
                val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.ivBack)
                if (ivBack != null) {
                    missingId = R.id.iv_lock_icon
                    // The lock icon must be present, but it is not kept in the binding.
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_lock_icon) != null) {
                        missingId = R.id.text_view_header
                        val textViewHeader = ViewBindings.findChildViewById<TextView>(view, R.id.text_view_header)
                        if (textViewHeader != null) {
                            missingId = R.id.text_view_subheader
                            val textViewSubheader =
                                ViewBindings.findChildViewById<TextView>(view, R.id.text_view_subheader)
                            if (textViewSubheader != null) {
                                // Assumes the layout root is a ConstraintLayout; any other root
                                // type throws ClassCastException.
                                val root = view as ConstraintLayout
                                binding = PaywallBlockerBinding(
                                    root,
                                    btnBuyMembership,
                                    btnNotNow,
                                    ivBack,
                                    textViewHeader,
                                    textViewSubheader,
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment from holding on to the old view hierarchy
        // while it has no view.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(deepLinkData) {
            // The header is always made visible, while the subheader and the two buttons appear
            // only when their texts are present.
            binding!!.textViewHeader.apply {
                isVisible = true
                text = header
            }

            // The subheader text is parsed as HTML, so markup in it is rendered rather than shown
            // as raw text.
            subHead?.let {
                binding!!.textViewSubheader.apply {
                    isVisible = true
                    text = HtmlCompat.fromHtml(it, NO_FLAGS)
                }
            }

            // When premiumText is null or empty, the buy button keeps the visibility set in the
            // layout and gets no click listener.
            if (!premiumText.isNullOrEmpty()) {
                binding!!.btnBuyMembership.apply {
                    isVisible = true
                    text = premiumText
                    setOnClickListener {
                        // The same deep-link data is passed on to the membership destination.
                        findNavController().navigate(PodcastPaywallBlockerDirections.navigateToMembership(deepLinkData))
                    }
                }
            }

            if (!dismissText.isNullOrEmpty()) {
                binding!!.btnNotNow.apply {
                    isVisible = true
                    text = dismissText
                    setOnClickListener {
                        findNavController().navigateUp()
                    }
                }
            }

            binding!!.ivBack.setOnClickListener {
                findNavController().navigateUp()
            }

            // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed. A
            // true value rechecks the podcast before leaving the screen, and a false value does
            // nothing.
            blockerViewModel.premiumStatus.observe(viewLifecycleOwner) { isSubscribed ->
                if (isSubscribed.dataOrNull() == true) {
                    refreshPodcast()
                    findNavController().navigateUp()
                }
            }

            // Registered against the view lifecycle, so the callback is removed automatically when
            // the view is destroyed.
            requireActivity().onBackPressedDispatcher
                .addCallback(
                    viewLifecycleOwner,
                    PaywallBackPressCallback(this@PaywallBlockerFragment),
                )

            // Reads a Boolean result stored under "isLoginFlowSuccess". A null result means
            // nothing was stored, and nothing happens. On a true result this path navigates up
            // before refreshing, which is the reverse of the order used by the premium observer.
            (ResultUnwrapper.getNavigationResult(this@PaywallBlockerFragment, "isLoginFlowSuccess") as Boolean?)?.let { isLoginSuccess ->
                if (isLoginSuccess) {
                    findNavController().navigateUp()
                    refreshPodcast()
                }
            }
        }
        val eventData = deepLinkData
        // Maps the blocker and lock fields to a label. For example, "PREMIUM" with lockStatus
        // "LOCKED" gives "Premium", "PREMIUM" with any other lockStatus gives "Meter", "LOGIN"
        // gives "Registration", and any other blockerType gives an empty string.
        val lockType = if (eventData.blockerCtaType == "LOGIN") {
            "Registration"
        } else if (eventData.blockerCtaType == "PREMIUM") {
            if (eventData.articleLockType == "LOCKED") "Premium" else "Meter"
        } else {
            ""
        }
        // The content ID is converted to a string, or sent as null when it is absent.
        blockerViewModel.analyticsTracker.trackEvent(
            "Locked Audio Paywall Opened",
            mapOf(
                "Source" to eventData.source,
                "Content ID" to eventData.contentId?.toString(),
                "Audio Length" to eventData.duration,
                "Lock Type" to lockType,
            ),
        )
    }

    /**
     * Does nothing when the activity view model has no current podcast.
     */
    private fun refreshPodcast() {
        paywallViewModel.run {
            currentPodcast?.let {
                checkForPodcastSubscription(it)
            }
        }
    }
}
