/*
 * Shows a bottom-sheet prompt asking the user to allow auto-start for notifications. onViewCreated
 * builds the dependency graph by hand to get the view model factory. It then observes
 * autostartState and binds each NotificationAutoStartInfo into the layout, with this fragment as
 * the listener. The next-button path records a click event, tries to open the system auto-start
 * settings and dismisses. Any other dismissal records a dismissed event instead, and nextClicked
 * keeps the two events exclusive. onStart forces the sheet fully expanded.
 */
package com.valbeto.features.notificationsettings.ui.view

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.categories.di.AppContextHolder
import app.categories.di.CategoryScreenGraph
import app.database.AppContextModule
import app.database.DatabaseModule
import app.databinding.FragmentNotificationAutostartBinding
import app.deeplink6.BundleLazy
import app.network.result.Result
import app.notifications.NotificationAutoStartInfo
import app.notifications.storage.ContextHolder
import app.notifications.storage.NotificationSettingsProvider
import app.notificationsettings.NotificationPermissionListener
import app.ui.base.BaseBottomSheetDialog
import app.ui.base.ScreenInfo
import notification.di.ContextProvider
import com.valbeto.libraries.actions.data.NotificationAutoStartDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.google.android.material.bottomsheet.BottomSheetBehavior
import coroutines.CoroutinesModule
import timber.log.Timber
import migration.MigrationHolder
import notificationsettings.viewmodel.NotificationAutostartViewModel
import tracking.TrackingFacade
import tracking.TrackingOptions

class NotificationAutoStartFragment :
    BaseBottomSheetDialog(),
    NotificationPermissionListener {

    /**
     * Assigned in onCreateView and read only after it.
     */
    private lateinit var binding: FragmentNotificationAutostartBinding

    /**
     * Assigned in onViewCreated. The viewModels delegate calls this lambda on its first access, so
     * viewModel must not be read before the assignment.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set only on the next-button path, so onDismiss can tell a click from a plain dismissal.
     */
    private var nextClicked = false

    val viewModel: NotificationAutostartViewModel by viewModels {
        viewModelFactory
    }
    /**
     * Parsed lazily from the fragment arguments. Its source becomes the previous screen in
     * ScreenInfo.
     */
    private val deepLinkData by BundleLazy(NotificationAutoStartDeepLinkData::class) {
        requireArguments()
    }
    /**
     * Title of the last bound state, sent as Prompt Title. It stays empty until the first state
     * arrives.
     */
    @JvmField
    var title: String = ""

    /**
     * Each emission replaces the title and the layout state. Passing this as listener routes the
     * layout's callbacks to the two overrides below.
     */
    fun bindState(bundle: NotificationAutoStartInfo) {
        title = bundle.title
        binding.state = bundle
        binding.listener = this
    }

    override fun onPermissionGranted() {
        // Logs only when at least one logger is registered.
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "AUTOSTART: click on button to dismiss dialog")
        }
        // Dismisses without setting nextClicked, so onDismiss records this as a dismissed prompt.
        dismiss()
    }

    override fun onPermissionDismissed() {
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "AUTOSTART: click on next button to show dialog")
        }
        // Must be set before dismiss() below, because onDismiss reads it to skip a second event.
        nextClicked = true
        val telemetry = viewModel.notificationSettingsTelemetry
        val currentSource = telemetry.screenInfo.current
        TrackingFacade.trackEvent(
            "In-App Prompt Clicked",
            mapOf(
                "Source" to currentSource,
                "Prompt Type" to "Pop-Up",
                "Prompt Title" to title,
                "Prompt Category" to "Notification Autostart",
                "Prompt Position" to "Bottom",
            ),
            TrackingOptions(),
        )
        // The return value reports whether a settings screen opened. settings-opened is tracked
        // only in that case, but the sheet is dismissed either way.
        if (viewModel.autoStartPermissionHelper.launchAutoStartSettings()) {
            telemetry.trackSettingsOpened()
        }
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentNotificationAutostartBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs for every dismissal, including the one from the next button. It tracks only when the
     * next button was not pressed. For example, a swipe-away sends In-App Prompt Dismissed, while
     * Next sends only In-App Prompt Clicked.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!nextClicked) {
            val telemetry = viewModel.notificationSettingsTelemetry
            val currentSource = telemetry.screenInfo.current
            TrackingFacade.trackEvent(
                "In-App Prompt Dismissed",
                mapOf(
                    "Source" to currentSource,
                    "Prompt Type" to "Pop-Up",
                    "Prompt Title" to title,
                    "Prompt Category" to "Notification Autostart",
                    "Prompt Position" to "Bottom",
                ),
                TrackingOptions(),
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The bottom-sheet behavior is attached to the container that wraps this view, hence the
        // parent lookup.
        val parent = requireView().parent as View
        BottomSheetBehavior.from(parent).apply {
            // Expanded on every start, so the whole prompt shows without the user dragging it up.
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // previous comes from the deep link source; current is the fixed name this prompt reports
        // under.
        val screenInfo = ScreenInfo(
            previous = deepLinkData.source,
            current = "In App Prompt",
            section = null,
        )
        // Builds the screen's dependency graph by hand and takes its view model factory
        val appComponent = (requireActivity().applicationContext as BaseApplication).coreComponent()
        val coroutinesModule = CoroutinesModule()
        val databaseModule = DatabaseModule(
            AppContextModule(requireContext().applicationContext),
            MigrationHolder(1),
        )
        val notificationSettingsProvider =
            NotificationSettingsProvider(ContextHolder(requireContext().applicationContext))
        val appContextHolder = AppContextHolder(requireContext().applicationContext, screenInfo)
        val contextProvider = ContextProvider(requireContext().applicationContext)
        // Must run before the observe call below, which is the first read of viewModel and so the
        // first use of this factory.
        viewModelFactory = CategoryScreenGraph(
            appContextHolder,
            contextProvider,
            appComponent,
            databaseModule,
            notificationSettingsProvider,
            coroutinesModule,
        ).providersByType.get()

        // Tied to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.autostartState.observe(viewLifecycleOwner) { (it as? Result.Success)?.let { result -> bindState(result.data) } }
    }

    companion object {
        const val DEFAULT_ZERO = 0
        const val `$stable` = 0
    }
}
