/*
 * Asks the user to allow posting notifications and closes itself with a result once that is
 * settled. The image, title and continue button all call requestNotificationPermission. On API 33
 * and later that method asks the system. Otherwise it returns at once. A denial shows a dialog
 * that offers the phone's notification settings, and a never-ask-again outcome opens those
 * settings directly unless that dialog was just shown. Every exit goes through
 * navigateBackWithResult. onResume repeats the permission check, so coming back from the settings
 * with the grant held also closes the screen.
 */
package com.valbeto.features.notificationsettings.ui.view

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.NotificationPermissionPromptDeepLinkData
import com.valbeto.libraries.actions.data.PhoneNotificationSettingsDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import app.actions.toDeepLinkAction
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import coroutines.CoroutinesModule
import app.databinding.PermissionNudgeBinding
import app.deeplink6.BundleLazy
import app.categories.di.CategoryGraph
import app.categories.di.ConfigHolder
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import extensions.findLeadSource
import extensions.requestRuntimePermissions
import extensions.setNavigationResult
import app.notificationsettings.PermissionBackPressCallback
import tracking.NavigationHelper
import notificationsettings.viewmodel.NotificationPermissionPromptViewModel
import kotlinx.coroutines.launch

class NotificationPermissionPromptFragment() : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the non-null assertions below rely on
     * running inside that window.
     */
    private var binding: PermissionNudgeBinding? = null

    /**
     * Assigned in onViewCreated; the lazy viewModel reads it on first access, so the view model
     * must not be touched before onViewCreated runs.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: NotificationPermissionPromptViewModel by viewModels { viewModelFactory }

    private val navArgs: NotificationPermissionPromptDeepLinkData by
            BundleLazy(NotificationPermissionPromptDeepLinkData::class) { requireArguments() }

    /**
     * Set when the denial dialog is shown, so that the next never-ask-again callback only clears
     * it instead of also opening the phone settings.
     */
    private var isConfirmationDialogShown = false

    /** Set once the screen has left, so that a later exit path does not navigate up again. */
    private var hasNavigatedBack = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        binding = PermissionNudgeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Leaves unless the device is on API 33 or later and the permission is still missing. On
        // API 32 the first check is false, the negation is true, and the screen closes at once.
        if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED)
        ) {
            navigateBackWithResult("notification_permission_prompt_done")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screenInfo =
                ScreenInfo(
                        previous = navArgs.source,
                        current = navArgs.source,
                        section = findLeadSource()
                )
        // The screen uses the argument source as both its previous and current source.
        viewModelFactory = CategoryGraph(
                        ConfigHolder(requireContext().applicationContext, screenInfo),
                        (requireContext().applicationContext as BaseApplication).provideAppComponent(),
                        CoroutinesModule()
                )
                .viewModelFactory.get()
        // Bound to viewLifecycleOwner, so the handler is removed together with the view.
        requireActivity()
                .onBackPressedDispatcher
                .addCallback(viewLifecycleOwner, PermissionBackPressCallback(this))

        binding!!.apply {
            // The string is parsed as HTML so its markup shows as styled text.
            subtitleText.text =
                    HtmlCompat.fromHtml(
                            resources.getString(R.string.msg_prompt_sub_title),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
            this.notificationImage.setOnClickListener { requestNotificationPermission() }
            this.continueButton.setOnClickListener {

                requestNotificationPermission()
            }
            this.titleText.setOnClickListener {

                requestNotificationPermission()
            }
        }
    }

    /**
     * Asks only when a runtime grant is needed and not yet held; on older devices or with the
     * grant present it just returns with the done result.
     */
    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.notificationSettingsTelemetry.trackPermissionPromptShown()
            // onShowRationale proceeds straight to the system request without showing an
            // explanation of its own.
            this.requestRuntimePermissions(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    onShowRationale = { it.proceed() },
                    onPermissionDenied = {
                        viewModel.notificationSettingsTelemetry.trackPermissionRejected()
                        isConfirmationDialogShown = true
                        AlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
                                .apply {
                                    // Not cancelable, so the dialog closes only through one of its
                                    // two buttons.
                                    this.setCancelable(false)
                                    this.setTitle(R.string.msg_confirmation_dialog_title)
                                    this.setMessage(R.string.msg_confirmation_dialog_message)
                                    // Declining leaves the prompt with the same done result that a
                                    // grant produces.
                                    this.setNegativeButton(
                                            R.string.action_confirmation_dialog_negative_button
                                    ) { dialogInterface: DialogInterface, i: Int ->
                                        navigateBackWithResult("notification_permission_prompt_done")
                                    }
                                    // Opens the phone's notification settings with "Profile
                                    // Section" as the source label. The prompt stays open, and
                                    // onResume closes it if the permission is granted on return.
                                    this.setPositiveButton(
                                            R.string.action_confirmation_dialog_positive_button
                                    ) { dialogInterface: DialogInterface, i: Int ->
                                        val action = toDeepLinkAction(
                                                PhoneNotificationSettingsDeepLinkData("Profile Section")
                                        )
                                        NavigationHelper.navigate(action, requireContext(), null, 6)
                                    }
                                    .show()
                        }
                    },
                    onNeverAskAgain = {
                        if (!isConfirmationDialogShown) {
                            // No denial dialog preceded this, so the phone settings are opened
                            // directly.
                            val action = toDeepLinkAction(
                                    PhoneNotificationSettingsDeepLinkData("Profile Section")
                            )
                            NavigationHelper.navigate(action, requireContext(), null, 6)
                        } else {
                            // The dialog already offered the settings, so only the flag is reset
                            // for the next request.
                            isConfirmationDialogShown = false
                        }
                    },
                    onPermissionGranted = {
                        viewModel.viewModelScope.launch {
                            // Launched in the view model's scope; the navigation below does not
                            // wait for it.
                            viewModel.markNotificationPermissionAccepted()
                        }
                        viewModel.notificationSettingsTelemetry.trackPermissionAccepted()
                        navigateBackWithResult("notification_permission_prompt_done")
                    }
            )
        } else {
            navigateBackWithResult("notification_permission_prompt_done")
        }
    }

    fun navigateBackWithResult(resultKey: String) {
        if (hasNavigatedBack) return
        hasNavigatedBack = true
        // Pairs the given key with the onboarding and tab flags from the arguments, so the
        // receiver gets them back unchanged.
        val result = bundleOf("navigation_result_key" to resultKey,
                "isOnBoardCompleted" to navArgs.onBoardCompleted,
                "shouldOpenRajyaTab" to navArgs.shouldOpenRajyaTab
        )
        // Stored under "result", the key NotificationSettingsFragment reads and forwards in
        // onViewCreated.
        setNavigationResult(result, "result")
        findNavController().navigateUp()
    }

}
