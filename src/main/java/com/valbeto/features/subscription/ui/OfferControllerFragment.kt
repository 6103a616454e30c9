/*
 * Shows a loading screen that sits in front of a subscription offer flow. In onCreate it checks a
 * remote-config switch, reads the deep-link arguments and builds the view-model factory by hand
 * from network, database, cache and preference providers. onCreateView inflates the layout, finds
 * three required children and keeps them in a binding that lives only until onDestroyView.
 * onViewCreated sends the view model's navigation and status streams to the base fragment's
 * handlers. A login result handed back to this screen then either starts a subscription status
 * check or pops the screen.
 */
package com.valbeto.features.subscription.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import app.binding3.LoadingScreenBinding
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.OfferControllerDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import app.config.flags.RemoteConfigFlag
import coroutines.CoroutinesModule
import app.database.AppContextModule
import app.database.DatabaseModule
import app.deeplink6.BundleLazy
import app.ui.binding4.ErrorLayoutBinding
import component.OfferControllerComponent
import timber.log.Timber
import migration.MigrationHolder
import app.features.FeatureRegistry
import app.update.ResultUnwrapper
import app.screen.ScreenContext as ScreenContextHolder
import app.provider4.OfferControllerViewModel
import app.provider4.OfferNavigation
import app.provider4.Status2
import androidx.core.view.isVisible
import app.support.DeepLinks as AppBridge
import com.valbeto.libraries.actions.data.LoginFlowControllerDeepLinkData
import com.valbeto.libraries.actions.data.OfferDeepLinkData
import com.valbeto.libraries.actions.data.SubscriptionStatusDeepLinkData
import common.navigate
import event.Event

class OfferControllerFragment : BaseFragment() {

    /**
     * Assigned in onCreate. It must be set before viewModel is first read, which happens in
     * onViewCreated, because the viewModels delegate calls this lambda to get its factory.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: OfferControllerViewModel by viewModels { viewModelFactory }

    /**
     * Parsed lazily on first access from the fragment arguments. requireArguments throws if the
     * fragment was created without a Bundle.
     */
    val deepLinkData: OfferControllerDeepLinkData by BundleLazy(OfferControllerDeepLinkData::class) {
        requireArguments()
    }

    /**
     * Non-null only from a successful onCreateView until onDestroyView.
     */
    var binding: LoadingScreenBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The message is logged only when treeCount reports at least one tree.
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "OfferControllerFragment :  onCreate")
        }
        // The config value must be a String, or the cast throws. String.toBoolean is true only for
        // "true" in any letter case, so any other value sends the screen back up.
        if (!FeatureRegistry.resolve(RemoteConfigFlag.HybSubsFlag).toBoolean())
            findNavController().navigateUp()

        // The deep-link source fills both of the first two fields, and the referrer comes from
        // ResultUnwrapper for this fragment.
        val screenInfo = ScreenInfo(
            deepLinkData.source,
            deepLinkData.source,
            ResultUnwrapper.referrer(this)
        )
        val screenContextHolder = ScreenContextHolder(requireContext().applicationContext, screenInfo)
        val appComponent = (requireContext().applicationContext as BaseApplication).appComponent()
        val coroutinesModule = CoroutinesModule()
        val databaseModule = DatabaseModule(
            AppContextModule(requireContext().applicationContext),
            MigrationHolder(1)
        )

        viewModelFactory = OfferControllerComponent(screenContextHolder, appComponent, coroutinesModule, databaseModule)
            .viewModelFactoryProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.fragment_offer_controller, container, false)
        // Id of the first required child that is missing
        var missingId = R.id.error_layout
        val errorView = ViewBindings.findChildViewById<View>(rootView, R.id.error_layout)
        if (errorView != null) {
            val errorLayout = ErrorLayoutBinding.bind(errorView)
            val groupError = ViewBindings.findChildViewById<Group>(rootView, R.id.group_error)
            if (groupError != null) {
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progress_bar)
                if (progressBar != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws.
                    val root = rootView as ConstraintLayout
                    binding = LoadingScreenBinding(root, errorLayout, groupError, progressBar)
                    return root
                }
                missingId = R.id.progress_bar
            } else {
                missingId = R.id.group_error
            }
        }
        // getResourceName gives the full package:type/entry name, so the exception names the
        // missing child exactly.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after its view is destroyed,
        // while the fragment itself may live on in the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again each time a new view is created.
        viewModel.navigation.observe(viewLifecycleOwner, (::dispatchNavigation))
        viewModel.status.observe(viewLifecycleOwner, (::onUiStatus))
        // This is null when no login result was delivered, and then nothing happens. true starts
        // the status check, and false leaves the screen.
        val loginSucceed = ResultUnwrapper.getNavigationResult(this, "isLoginFlowSuccess") as Boolean?
        loginSucceed?.let {
            if (it) viewModel.checkSubscriptionStatus() else findNavController().navigateUp()
        }
    }

    /** The status check's states: the spinner, the error with retry, or on success the way on (offer, renewal or status) */
    private fun onUiStatus(event: Event<Status2>) {
        val status = event.getContentIfNotHandled() ?: return
        val binding = binding!!
        binding.progressBar.isVisible = status is Status2.StatusLoading
        binding.contentGroup.isVisible = status is Status2.StatusError
        when (status) {
            is Status2.StatusSuccess -> {
                // A member goes on to the renewal offer only when renewing is on and asked for; else to the status
                val isRenewFlow = deepLinkData.showRenewScreen
                viewModel.mutableNavigation.value = Event(
                    if (status.isPremium == true) {
                        if (status.renewEnabled == true && isRenewFlow) OfferNavigation.NavigateToOfferScreen(false) else OfferNavigation.Close
                    } else {
                        OfferNavigation.NavigateToOfferScreen(!isRenewFlow)
                    }
                )
            }
            is Status2.StatusError -> {
                binding.statePanel.errorCodeText.isVisible = status.errorCode != null
                status.errorCode?.let { binding.statePanel.errorCodeText.text = getString(R.string.msg_error_code, it) }
                binding.statePanel.errorMessageText.text = getString(R.string.msg_default_error_message)
                binding.statePanel.retryButton.setOnClickListener { viewModel.checkSubscriptionStatus() }
            }
            Status2.StatusLoading -> {}
        }
    }

    /** Logged out: the login flow with the premium message; a plan to choose: the offer; a member: the status screen */
    private fun dispatchNavigation(event: Event<OfferNavigation>) {
        val action = when (val navigation = event.getContentIfNotHandled() ?: return) {
            OfferNavigation.Dismiss -> AppBridge.toDeepLinkAction(
                LoginFlowControllerDeepLinkData(source = deepLinkData.source, loginMessage = getString(R.string.msg_login_premium_text)),
            )
            is OfferNavigation.NavigateToOfferScreen -> AppBridge.toDeepLinkAction(
                OfferDeepLinkData(deepLinkData.source, navigation.showMastHead, deepLinkData.contentId),
            )
            OfferNavigation.Close -> AppBridge.toDeepLinkAction(SubscriptionStatusDeepLinkData(deepLinkData.source))
        }
        action.navigate(requireContext())
    }
}
