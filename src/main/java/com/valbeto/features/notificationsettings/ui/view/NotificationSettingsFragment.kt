/*
 * Shows the per-category notification settings list and reflects whether the system notification
 * permission is held. onViewCreated builds the view model factory, wires the list adapter with
 * toggle and reset actions, and forwards any result left under "result" to the previous
 * destination. It also uses that result to set isSaving. Live data from the view model then drives
 * the list, the spinner, error toasts, the autostart row, and the choice between the saving view
 * and the update button. onResume recomputes isSaving from the permission every time the screen
 * comes back.
 */
package com.valbeto.features.notificationsettings.ui.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.NotificationSettingsDeepLinkData
import com.valbeto.libraries.actions.data.PhoneNotificationSettingsDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import app.actions.toDeepLinkAction
import autostart.NotificationSettingsAnalytics
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import coroutines.CoroutinesModule
import app.database.AppContextModule
import app.database.DatabaseModule
import databinding.FragmentNotificationSettingsBinding
import app.deeplink6.BundleLazy
import app.categories.di.AppContextHolder
import app.categories.di.CategoryScreenGraph
import extensions.findLeadSource
import extensions.getNavigationResult
import extensions.setNavigationResult
import migration.MigrationHolder
import app.notificationsettings.CategoryToggleAction
import app.notificationsettings.NotificationCategoryAdapter
import app.notificationsettings.ResetStateAction
import notification.di.ContextProvider
import app.notifications.storage.ContextHolder
import app.notifications.storage.NotificationSettingsProvider
import tracking.NavigationHelper
import tracking.TrackingFacade
import tracking.TrackingOptions
import notificationsettings.viewmodel.NotificationSettingsViewModel

class NotificationSettingsFragment : BaseFragment() {
    var binding: FragmentNotificationSettingsBinding? = null
    /**
     * Set in onViewCreated; the lazy viewModel reads it on first access, which onResume and the
     * observers only make after that assignment.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val viewModel: NotificationSettingsViewModel by
                                                          viewModels { viewModelFactory }
    private val navArgs: NotificationSettingsDeepLinkData by
            BundleLazy(NotificationSettingsDeepLinkData::class) { requireArguments() }
    /**
     * Created in onViewCreated from two actions that each receive this fragment.
     */
    internal lateinit var listRecyclerViewAdapter: NotificationCategoryAdapter
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        binding = FragmentNotificationSettingsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // True only on API 33 or later without POST_NOTIFICATIONS. For example, API 34 without the
        // grant gives true and API 32 gives false. Because this runs after onViewCreated, it
        // overrides any value taken from the prompt result there.
        viewModel.isSaving.value = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screenInfo = ScreenInfo(
                previous = navArgs.source,
                current = "Notification Settings",
                section = findLeadSource()
        )
        // The current source is fixed to "Notification Settings", while the previous source comes
        // from the arguments; every module gets the application context.
        viewModelFactory = CategoryScreenGraph(
                        AppContextHolder(
                                requireContext().applicationContext,
                                screenInfo
                        ),
                        ContextProvider(requireContext().applicationContext),
                        (requireActivity().applicationContext as BaseApplication).provideAppComponent(),
                        DatabaseModule(
                                AppContextModule(
                                        requireContext().applicationContext,
                                ),
                                MigrationHolder(1)
                        ),
                        NotificationSettingsProvider(
                                ContextHolder(requireContext().applicationContext)
                        ),
                        CoroutinesModule(),
                )
                .providersByType.get()
        (activity as AppCompatActivity).setSupportActionBar(binding!!.toolbar)
        val stateActions = CategoryToggleAction(this)
        val resetAction = ResetStateAction(this)
        // The adapter receives the reset action first and the toggle action second.
        listRecyclerViewAdapter = NotificationCategoryAdapter(resetAction, stateActions)
        binding!!.recyclerView.adapter = listRecyclerViewAdapter

        // Null when no bundle was stored under "result", which is the key the permission prompt
        // uses for its outcome.
        val bundle = getNavigationResult("result") as Bundle?
        if (bundle != null) {
            // Pass the prompt result on to the previous destination
            setNavigationResult(bundle, "result")
            val result = bundle.get("navigation_result_key")
            // The done key turns isSaving on and the skip key turns it off; any other value leaves
            // it unchanged.
            if (result == "notification_permission_prompt_done") {
                viewModel.isSaving.value = true
            } else if (result == "notification_permission_prompt_skip") {
                viewModel.isSaving.value = false
            }
        }

        with(viewModel) {
            // Each emission replaces the adapter's whole list.
            notificationCategories.observe(viewLifecycleOwner) { categories ->
                listRecyclerViewAdapter.list = categories
            }
            isLoadingState.observe(viewLifecycleOwner) {
                binding!!.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            }
            errorEventState.observe(viewLifecycleOwner) {
                Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
            }
            autostartViewState.observe(viewLifecycleOwner) {
                // The emitted value is used directly as a visibility constant.
                binding!!.autostartLayout.visibility = if (it.enable) View.VISIBLE else View.GONE
            }
            isSavingState.observe(viewLifecycleOwner) {
                binding!!.apply {
                    // True shows the saving view in place of the update button; false or null
                    // shows the button instead.
                    saving.visibility = if (it == true) View.VISIBLE else View.GONE
                    updateButton.visibility = if (it == true) View.GONE else View.VISIBLE
                }
            }
        }
        // The turn-on label lives inside autostartLayout, so it is looked up by id there.
        binding!!.autostartLayout.findViewById<TextView>(R.id.autostart_turn_on_tv).setOnClickListener {
            viewModel.onAutoStartTurnOnClicked()
        }
        binding!!.apply {
            notificationPermissionNudgeLayout.apply {
                // Opens the phone's notification settings with "Notification Settings" as the
                // source label.
                turnOnNotification.setOnClickListener {
                    val action = toDeepLinkAction(
                            PhoneNotificationSettingsDeepLinkData("Notification Settings")
                    )
                    NavigationHelper.navigate(action, requireContext(), null, 6)
                }
            }
        }
        binding!!.apply {
            // Checked once per view creation, so the event is tracked only if the nudge is already
            // visible at this point.
            if (notificationPermissionNudgeLayout.root.isVisible) {
                TrackingFacade.trackEvent(
                        "In-App Prompt Shown",
                        NotificationSettingsAnalytics.sourceParams(navArgs.source),
                        TrackingOptions(true, true, false)
                )
            }
        }
    }

    /** Read (and dropped) by the merged dispatchers' branches as they touch the class */
    companion object {
        const val `$stable` = 0
    }
}
