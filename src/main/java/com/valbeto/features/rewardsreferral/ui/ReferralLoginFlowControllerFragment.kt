/*
 * Drives the referral login flow on the states that its view model posts. onCreate builds the view
 * model factory from the application's core component (ReferralLoginComponent), then logs an init
 * tech event. The login check opens the login flow or starts validation, the validation result
 * opens the server's action, and an error message is shown before the screen closes (the merged
 * observers in app/observers and app/epaper/listener handle each); the close button and a failed
 * login result navigate up. A true login result, returned through navigation, starts the
 * validation request in the view model's scope. viewModelFactory must be assigned before viewModel
 * is first read, so onCreate has to run first.
 */
package com.valbeto.features.rewardsreferral.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.deeplink6.BundleLazy as DeeplinkArgsLazy
import app.epaper.listener.FragmentObserver as LoginCheckObserver
import app.observers.ClickListener
import app.observers.FragmentObserver
import app.observers.ObserverDispatcher
import app.referral2.ReferralValidationRequest
import component.ReferralLoginComponent
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.ReferralLoginControllerDeeplinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import databinding.FragmentReferralFlowControllerBinding
import kotlinx.coroutines.launch
import timber.log.Timber
import extensions.getNavigationResult
import extensions.getSection as resultAuthState
import app.referral2.ReferralLoginControllerViewModel

class ReferralLoginFlowControllerFragment : BaseFragment() {
    /**
     * When true, onActivityCreated navigates up and ignores any login result.
     */
    internal var shouldNavigateUp = false
    /**
     * Read lazily by the viewModels delegate, so reading viewModel before onCreate assigns this
     * throws an uninitialized-property error.
     */
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no view once the
     * view is gone.
     */
    private var binding: FragmentReferralFlowControllerBinding? = null
    /**
     * Parsed on first access from the fragment arguments; requireArguments throws if the fragment
     * was created without an arguments bundle.
     */
    @JvmField val args = DeeplinkArgsLazy(ReferralLoginControllerDeeplinkData::class) { requireArguments() }
    private val navArgs by args
    val viewModel: ReferralLoginControllerViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // navArgs.source fills both of the first two ScreenInfo fields.
        val screenInfo = ScreenInfo(
            navArgs.source,
            navArgs.source,
            resultAuthState(),
        )
        val coreComponent = (requireActivity().applicationContext as BaseApplication).coreComponent()
        viewModelFactory = ReferralLoginComponent(coreComponent, screenInfo).viewModelFactoryProvider.get()
        // Init event, paired with the destroy event that onDestroy logs.
        val analytics = viewModel.rewardReferralTelemetry
        analytics.trackTechLog(
            mapOf(
                "Tech Event Name" to "loginControllerStatus",
                "Tech Property 1" to "ReferralLoginFlow",
                "Tech Property 2" to "Init",
            ),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_referral_flow_controller, container, false)
        // id tracks the view that was checked last, so the exception names the missing one; with
        // ivClose present but progress_bar absent, id is progress_bar and the message names it.
        var id = R.id.ivClose
        val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.ivClose)
        if (ivClose != null) {
            id = R.id.progress_bar
            // The progress bar is only checked for presence and is not kept in the binding.
            if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar) != null) {
                // Assumes the layout root is a ConstraintLayout; any other root type throws
                // ClassCastException.
                val root = view as ConstraintLayout
                binding = FragmentReferralFlowControllerBinding(root, ivClose)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (shouldNavigateUp)
            findNavController().navigateUp()
        else {
            // A null result means no login screen has reported back yet, so nothing happens.
            val isLoginFlowSuccess =
                getNavigationResult("isLoginFlowSuccess") as Boolean?
            isLoginFlowSuccess?.let {
                if (it) {
                    // Logs only when at least one logger is registered.
                    if (Timber.treeCount > 0)
                        Timber.log(Log.VERBOSE, null as Throwable?, " isLoginSuccess")
                    // Runs in viewModelScope, so the request outlives the view; its outcome
                    // arrives through validationState.
                    viewModel.viewModelScope.launch {
                        ReferralValidationRequest(viewModel).run()
                    }
                } else findNavController().navigateUp()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the observers stop when the view is destroyed and are not
        // stacked when it is recreated.
        viewModel.getLoginCheckState().observe(viewLifecycleOwner, LoginCheckObserver(this, 15))
        viewModel.getValidationState().observe(viewLifecycleOwner, FragmentObserver(this, 16))
        viewModel.getErrorMessageState().observe(viewLifecycleOwner, ObserverDispatcher(this, 14))

        // binding is non-null here because onCreateView either set it or threw.
        binding!!.ivClose.setOnClickListener(ClickListener(this, 12))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        // Logged before super.onDestroy so the event is sent while the fragment is still fully
        // alive.
        val analytics = viewModel.rewardReferralTelemetry
        analytics.trackTechLog(
            mapOf(
                "Tech Event Name" to "loginControllerStatus",
                "Tech Property 1" to "ReferralLoginFlow",
                "Tech Property 2" to "Destory",
            )
        )
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
