/*
 * Runs a login-then-profile flow controller screen. onCreate decodes the deeplink data from the
 * arguments, builds the view model factory by hand from the core component, and logs an init tech
 * event; onDestroy logs the matching end event. onViewCreated routes flow-state emissions to an
 * ObserverDispatcher that carries the deeplink data, and close-button visibility to a
 * UiStateObserver. It also reads any pending "result" bundle from a child screen and maps its
 * navigation_result_key to the next flow state. A successful login advances to the profile step;
 * every other known key hides the flow. The close icon asks the view model to end the flow.
 */
package com.valbeto.features.userprofilecontroller.ui

import android.os.Bundle
import android.support.v4.media.session.m_2
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.UserProfileFlowControllerDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import coroutines.CoroutinesModule
import app.database.DatabaseModule
import event.Event
import factories.DataSourceFactory
import factories.ServiceFactory
import app.ui.binding2.ItemImageBinding
import app.userprofile.UserProfileFlowControllerViewModel
import app.userprofile.UserProfileFlowState
import injection.RepositoryFactory
import injection.UserProfileFlowControllerViewModelFactory
import app.ui.listeners.ObserverDispatcher
import timber.log.Timber
import common.getNavigationResult as getResultFromChild
import common.clearNavigationResult as removeResultAfterFetch
import app.observers.UiStateObserver
import providers.CoreComponentProvider
import providers.CoroutinesModuleProvider
import telemetry.UserProfileFlowControllerTelemetryFactory
import viewmodelfactory.ViewModelFactoryProvider
import dagger.internal.MapProviderFactory
import dagger.internal.SingleCheck

class UserProfileFlowControllerFragment : BaseFragment() {

    /**
     * Set in onCreate and read in onViewCreated, so it is always assigned before it is used.
     */
    private lateinit var userProfileFlowDeeplinkData: UserProfileFlowControllerDeepLinkData
    private var _binding: ItemImageBinding? = null
    val binding get() = _binding!!

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Fragment-scoped. The factory lambda runs on first access, which is the telemetry call at the
     * end of onCreate, after `viewModelFactory` is assigned. Reading `viewModel` any earlier in
     * onCreate would hit the uninitialized lateinit.
     */
    val viewModel: UserProfileFlowControllerViewModel by viewModels<UserProfileFlowControllerViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Decodes the arguments bundle into the deeplink data using its kotlinx serializer.
        userProfileFlowDeeplinkData = m_2.b(requireArguments(), UserProfileFlowControllerDeepLinkData.serializer())
        val context = requireContext()
        val coreComponent = (context.applicationContext as BaseApplication).coreComponent()
        val coroutinesModule = CoroutinesModule()
        DatabaseModule(app.database.AppContextModule(this.requireContext().applicationContext), migration.MigrationHolder(1))

        // Wires the view model's dependency providers into a single-entry view model factory map
        val repositoryProvider = RepositoryFactory.create(
            DataSourceFactory.create(ServiceFactory.create(CoreComponentProvider(coreComponent))),
            CoroutinesModuleProvider(coroutinesModule),
        )
        val viewModelProvider = UserProfileFlowControllerViewModelFactory(
            repositoryProvider,
            UserProfileFlowControllerTelemetryFactory.InstanceHolder.INSTANCE,
        )
        // The builder is sized for one entry and holds only this view model class. The resulting
        // factory can therefore create only UserProfileFlowControllerViewModel.
        val providerMapBuilder = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
        providerMapBuilder.put(UserProfileFlowControllerViewModel::class.java, viewModelProvider)
        viewModelFactory = SingleCheck.provider(ViewModelFactoryProvider.create(providerMapBuilder.build())).get() as ViewModelProvider.Factory

        // This init event is paired with the end event logged in onDestroy.
        viewModel.userProfileFlowControllerTelemetry.trackTechLog(
            mapOf(
                "Tech Event Name" to "loginControllerStatus",
                "Tech Property 1" to "UserProfileLoginFlow",
                "Tech Property 2" to "Init",
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_user_flow_controller, container, false)
        // Each required child view is looked up in turn; the first missing one is reported below
        var missingId = R.id.ivClose
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.ivClose)
        if (imageView != null) {
            missingId = R.id.progress_bar
            if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar) != null) {
                // The progress bar is checked for presence but not kept. Only the root and the
                // close image are bound.
                _binding = ItemImageBinding(view as ConstraintLayout, imageView)
                return binding.root
            }
        }
        // Reports the first missing view. If the close image is found but the progress bar is not,
        // the message names progress_bar.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        // Logged before super.onDestroy runs.
        viewModel.userProfileFlowControllerTelemetry.trackTechLog(
            mapOf(
                "Tech Event Name" to "loginControllerStatus",
                "Tech Property 1" to "UserProfileLoginFlow",
                "Tech Property 2" to "Destory",
            )
        )
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getFlowStateLiveData().observe(
            viewLifecycleOwner,
            ObserverDispatcher(3, this, userProfileFlowDeeplinkData)
        )
        viewModel.getCloseButtonVisibleLiveData().observe(
            viewLifecycleOwner,
            UiStateObserver(this, 17)
        )
        // Null when no child result is pending, in which case nothing below runs.
        getResultFromChild<Bundle>("result")?.let {
            // The log message is built only when the logger reports more than zero trees.
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "Navigation result ${it.get("navigation_result_key")}")
            }
            // Called before the switch, so it runs even for keys that the switch does not match.
            removeResultAfterFetch(it, "result")
            // Each match wraps the new state in a fresh Event. Unknown or missing keys leave the
            // flow state unchanged.
            when (it.get("navigation_result_key")) {
                "login_skipped" -> {
                    viewModel.flowState.value = Event(UserProfileFlowState.Hidden)
                }

                "login_closed" -> {
                    viewModel.flowState.value = Event(UserProfileFlowState.Hidden)
                }

                "login_success" -> {
                    // This is the only branch that advances the flow; all other handled keys hide
                    // it.
                    viewModel.flowState.value = Event(UserProfileFlowState.ShowUserProfile())
                }

                "user_profile_success" -> {
                    viewModel.flowState.value = Event(UserProfileFlowState.Hidden)
                }

                "user_profile_skipped" -> {
                    viewModel.flowState.value = Event(UserProfileFlowState.Hidden)
                }

                "user_profile_closed" -> {
                    viewModel.flowState.value = Event(UserProfileFlowState.Hidden)
                }
            }
        }

        binding.imageView.setOnClickListener {
            // Closing is handed to the view model whatever step the flow is on.
            viewModel.closeFlow()
        }
    }
}
