/*
 * Shows the subscription meter nudge as a dialog whose arguments hold a PaywallNudgeDeepLinkData.
 * onCreate builds the Dagger graph with the link's source as screen info, and that graph injects
 * the view model factory. onViewCreated then fills the views from the link data, wires the back
 * arrow and reports the nudge as shown. The buy button records an interaction and opens the offer
 * screen through a deep link action. The read-free button records an interaction and closes the
 * dialog.
 */
package com.valbeto.features.newsfeed.detail.ui.paywall

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.actions.toDeepLinkAction as toDeeplinkAction
import app.ui.base.BaseDialogFragment
import app.ui.base.ScreenInfo
import com.valbeto.features.newsfeed.R
import com.valbeto.features.newsfeed.databinding.FragmentPaywallNudgeBinding
import com.valbeto.features.newsfeed.detail.dagger.paywall.DaggerPaywallFeatureComponent
import com.valbeto.features.newsfeed.detail.dagger.paywall.PaywallFeatureModule
import com.valbeto.libraries.actions.data.OfferControllerDeepLinkData
import com.valbeto.libraries.actions.data.PaywallNudgeDeepLinkData
import app.AppComponentProvider
import coroutines.CoroutinesModule
import app.deeplink6.BundleLazy
import javax.inject.Inject
import tracking.NavigationHelper

class PaywallNudgeDialogFragment : BaseDialogFragment() {

    private var _binding: FragmentPaywallNudgeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * the !! throws.
     */
    private val binding: FragmentPaywallNudgeBinding get() = _binding!!

    /**
     * Decoded from the fragment arguments on first access. requireArguments throws if the fragment
     * was created without arguments.
     */
    private val paywallNudgeDeepLinkData: PaywallNudgeDeepLinkData by BundleLazy(PaywallNudgeDeepLinkData::class) { requireArguments() }
    /**
     * The factory lambda runs only when the view model is first used. initDagger must have
     * injected viewModelFactory before that, or the lateinit read throws.
     */
    private val viewModel: PaywallNudgeViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getTheme() = R.style.NoMarginsDialog

    /**
     * The cast requires the Application to implement AppComponentProvider. Both the core component
     * and the feature module receive the application context.
     */
    private fun initDagger(context: Context, screenInfo: ScreenInfo) {
        DaggerPaywallFeatureComponent.builder()
            .coroutinesComponent(CoroutinesModule())
            .coreComponent((context.applicationContext as AppComponentProvider).provideCoreComponent())
            .paywallFeatureModule(PaywallFeatureModule(screenInfo, context.applicationContext))
            .build()
            .inject(this)
    }

    private fun initUI(data: PaywallNudgeDeepLinkData) {

        // The header is always made visible, even when its text is empty. The sub-header and both
        // buttons appear only when their data is present.
        binding.textViewHeader.isVisible = true
        binding.textViewHeader.text = data.header

        data.subHead?.let {
            binding.textViewSubheader.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.textViewSubheader.isVisible = true
        }

        if (!data.premiumText.isNullOrEmpty()) {
            binding.btnBuyMembership.isVisible = true
            binding.btnBuyMembership.text = data.premiumText
            binding.btnBuyMembership.setOnClickListener {
                viewModel.trackSubscriptionMeterNudgeInteracted(
                    subHead = data.subHead,
                    contentType = data.contentType,
                    contentId = data.contentId,
                    dismissText = data.dismissText
                )
                // Only the exact value LOCKED selects the premium paywall. Any other value,
                // including null, selects the meter paywall.
                val paywallType = if (data.articleLockType == "LOCKED") "Digital Premium" else "Digital Meter"
                // The content id is passed as text, so a null id becomes the string "null".
                val offerPopupDeepLinkData = OfferControllerDeepLinkData(paywallType, data.contentId.toString(), true)
                val action = offerPopupDeepLinkData.toDeeplinkAction()
                NavigationHelper.navigate(action, requireContext())
            }
        }

        if (!data.dismissText.isNullOrEmpty()) {
            binding.btnReadFree.isVisible = true
            binding.btnReadFree.text = data.dismissText
            binding.btnReadFree.setOnClickListener { onReadFreeClicked(this, data, it) }
        }
    }

    companion object {
        /** Read for free: the choice is reported and the nudge closes (DetailClickListener's default kind) */
        @JvmStatic
        fun onReadFreeClicked(fragment: PaywallNudgeDialogFragment, data: PaywallNudgeDeepLinkData, view: View) {
            fragment.viewModel.trackSubscriptionMeterNudgeInteracted(
                subHead = data.subHead,
                contentType = data.contentType,
                contentId = data.contentId,
                dismissText = data.dismissText
            )
            fragment.dismiss()
        }
    }

    private fun handleBackPress() {
        binding.ivBack.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before onCreateView, so injection is finished before any view code
        // touches the view model. Reading paywallNudgeDeepLinkData here also decodes the arguments
        // for the first time.
        initDagger(
            requireContext(),
            ScreenInfo(
                paywallNudgeDeepLinkData.source,
                "In App Prompt",
                null
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPaywallNudgeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment instance can outlive its view, so dropping the binding here lets the old
        // views be released.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shown event receives the content id already converted to text. The click handlers
        // pass the Long, and the view model converts it.
        initUI(paywallNudgeDeepLinkData)
        handleBackPress()
        viewModel.trackSubscriptionMeterNudgeShown(
            subHead = paywallNudgeDeepLinkData.subHead,
            contentType = paywallNudgeDeepLinkData.contentType,
            contentId = paywallNudgeDeepLinkData.contentId.toString()
        )
    }
}
