/*
 * Shows a referral prompt bottom sheet that can be dismissed by two independent checks. onCreate
 * dismisses it unless the deeplink arguments set fallbackForceShow, and onActivityCreated
 * dismisses it unless the host activity's intent names a deferred deep link as the navigation
 * source. onCreate also builds the screen's dependency graph by hand to get the view model
 * factory, so nothing may read viewModel before that assignment. After that, onCreate records the
 * sheet as shown through the view model and sends a shown event. onDismiss sends a dismissed event
 * only when telemetry is not enabled.
 */
package com.valbeto.features.rewardsreferral.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.AppComponentProvider
import app.ui.base.BaseBottomSheetDialog
import app.ui.base.ScreenInfo
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.ReferralRewardProcessInitDeeplinkData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import coroutines.CoroutinesModule
import dagger.internal.DoubleCheck
import profile.binding.LoginButtonBinding
import app.deeplink6.BundleLazy
import dependencies.CoreDependencyProvider
import dependencies.CoroutinesContextProvider
import dependencies.CoroutinesDependencyProvider
import extensions.getSection as screenSection
import factories.WrappedDependencyFactory
import injection.SingleDependencyFactory
import kotlinx.coroutines.launch
import timber.log.Timber
import providers.CombinedProvider
import providers.PairedDependencyFactory
import providers.PairedInstanceFactory
import screen.ReferralScreenModule
import tracking.TrackingFacade
import app.referral2.ReferralRewardProcessInitViewModel

class ReferralRewardProcessInitFragment : BaseBottomSheetDialog() {
    /**
     * Decoded from the fragment's arguments; requireArguments throws IllegalStateException if the
     * fragment was created without an arguments bundle.
     */
    private val deeplinkArgs: ReferralRewardProcessInitDeeplinkData by BundleLazy(ReferralRewardProcessInitDeeplinkData::class) { requireArguments() }

    /**
     * Assigned in onCreate. The viewModels lambda reads it on the first access of viewModel, so an
     * earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel by viewModels<ReferralRewardProcessInitViewModel> { viewModelFactory }

    /**
     * Non-null only between the return of onCreateView and onDestroyView; onViewCreated relies on
     * that window.
     */
    private var binding: LoginButtonBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "ReferralRewardProcess blocked onCreate 1 ${deeplinkArgs.fallbackForceShow}")
        // dismissAllowingStateLoss does not stop onCreate. The graph is still built, the shown
        // mark is still launched and the shown event is still tracked after this call.
        if (!deeplinkArgs.fallbackForceShow) {
            dismissAllowingStateLoss()
        }
        if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "ReferralRewardProcess blocked onCreate 2 ")

        // Carries the deeplink source and the fixed screen name into ReferralScreenModule, which
        // is where the view model's telemetry screen info is built from.
        val screenInfo = ScreenInfo(deeplinkArgs.source, "Referral Bottomsheet", screenSection())

        // Build the dependency graph of this screen and take its view model factory
        val coroutinesModule = CoroutinesModule()
        // The application context must implement AppComponentProvider, or this cast throws
        // ClassCastException.
        val coreComponent = (requireActivity().applicationContext as AppComponentProvider).coreComponent()
        val screenModule = ReferralScreenModule(screenInfo)
        val combinedProvider =
            CombinedProvider.create(
                CoreDependencyProvider(coreComponent),
                CoroutinesDependencyProvider(coroutinesModule),
            )
        val contextProvider = CoroutinesContextProvider(coroutinesModule)
        val pairedFactory = PairedDependencyFactory(combinedProvider, contextProvider, 13)
        val singleFactory = SingleDependencyFactory(screenModule, 6)
        val wrappedFactory = WrappedDependencyFactory(singleFactory, 6)
        val viewModelProvider = PairedInstanceFactory(pairedFactory, wrappedFactory, 13)
        val viewModelProviders = dagger.internal.MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
        viewModelProviders.put(ReferralRewardProcessInitViewModel::class.java, viewModelProvider)
        // Must run before viewModel is read in the next step. The cast throws if the provided
        // object is not a ViewModelProvider.Factory.
        viewModelFactory =
            DoubleCheck.provider(dagger.internal.SingleCheck.provider(WrappedDependencyFactory.create(viewModelProviders.build()))).get() as ViewModelProvider.Factory

        // Runs in viewModelScope, so it is cancelled if the view model is cleared before the
        // suspend call finishes.
        viewModel.viewModelScope.launch {
            viewModel.markReferralBottomSheetShownUseCase(Unit)
        }

        // The popup message string is the path passed into the event properties. onDismiss builds
        // the same properties, so the shown and dismissed events match.
        val path = getString(R.string.referral_popup_msg)
        val telemetry = viewModel.rewardReferralTelemetry
        TrackingFacade.trackEvent("In-App Prompt Shown", telemetry.promptParams(path), telemetry.eventConfig)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "ReferralRewardProcess blocked   onCreateDialog")
        // The cast assumes BaseBottomSheetDialog creates a BottomSheetDialog; any other dialog
        // type throws here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The show listener only logs and changes no state.
        dialog.setOnShowListener {
            if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "ReferralRewardProcess blocked   onStart")
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment attaches the returned view to the container
        // itself.
        val view = inflater.inflate(R.layout.fragment_referral_result_process, container, false)

        // Bind the required child views, reporting the first one that is missing
        var missingId = R.id.button_action
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.button_action)
        if (button != null) {
            // missingId is advanced before each lookup, so the exception names the first absent
            // view. For example, if the button and close image exist but image_reward does not,
            // the message names image_reward.
            missingId = R.id.image_close
            val imageClose = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_close)
            if (imageClose != null) {
                missingId = R.id.image_reward
                // The reward image, summary and title are only checked for presence; they are not
                // kept in the binding.
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.image_reward) != null) {
                    missingId = R.id.text_summary
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.text_summary) != null) {
                        missingId = R.id.text_title
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.text_title) != null) {
                            // The layout's root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            val root = view as ConstraintLayout
                            binding = LoginButtonBinding(imageClose, root, button)
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "ReferralRewardProcess blocked   onActivityCreated")
        super.onActivityCreated(savedInstanceState)
        // from is null when the fragment has no activity or the extra is absent. A null value does
        // not equal the string below, so the sheet is dismissed.
        val from = activity?.intent?.getStringExtra("extra_sub_internal_nav_source")
        if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "onActivityCreated From: $from")
        // This check is independent of fallbackForceShow; passing onCreate's check does not keep
        // the sheet open here.
        if (from != "deferredDeepLink") {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after they are destroyed.
        // onViewCreated must not run again without a new onCreateView.
        binding = null
        if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "ReferralRewardProcess blocked   onDestroyView")
    }

    override fun onDismiss(dialog: DialogInterface) {
        val path = getString(R.string.referral_popup_msg)
        val telemetry = viewModel.rewardReferralTelemetry
        // The dismissed event is skipped when telemetry.enabled is true. The shown event in
        // onCreate has no such condition.
        if (!telemetry.enabled) {
            TrackingFacade.trackEvent("In-App Prompt Dismissed", telemetry.promptParams(path), telemetry.eventConfig)
        }

        // Tracking runs before super.onDismiss, while viewModel and its telemetry are still
        // reachable.
        super.onDismiss(dialog)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The !! holds because onCreateView either sets binding or throws before this runs.
        binding!!.imageView.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Both listeners allow state loss, so a tap after the state is saved still closes the
        // sheet instead of throwing.
        binding!!.loginButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
