/*
 * Makes sure the post-notification permission is handled, then returns to the previous destination
 * with a result. onCreate builds the view model factory by hand. On Android 13 (TIRAMISU) and
 * later, when the permission is not yet granted, it shows the system prompt through
 * onAskPostNotificationPermission. In every other case it pops at once with the done result. The
 * prompt's outcomes go to handler objects constructed with this fragment.
 */
package com.valbeto.features.notificationsettings.ui.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.categories.di.CategoryGraph
import app.categories.di.ConfigHolder
import app.deeplink6.BundleLazy
import app.notificationsettings.DonePermissionAction
import app.notificationsettings.PermissionResultHandler
import app.notificationsettings.SettingsNavigationAction
import app.notificationsettings.SkipPermissionAction
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import com.valbeto.libraries.actions.data.NotificationPermissionDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import coroutines.CoroutinesModule
import navigation.onAskPostNotificationPermission
import navigation.resultFlowPreviousDestination
import navigation.setNavResult
import notificationsettings.viewmodel.NotificationPermissionViewModel

class NotificationPermissionHeadlessFragment : BaseFragment() {

    /**
     * Set in onCreate before handlePermission first reads viewModel.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val deepLinkData by BundleLazy(NotificationPermissionDeepLinkData::class) {
        requireArguments()
    }
    val viewModel: NotificationPermissionViewModel by viewModels {
        viewModelFactory
    }

    var permissionRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // section holds the previous navigation destination, while both previous and current use
        // the deep link source.
        val screenInfo = ScreenInfo(
            previous = deepLinkData.source,
            current = deepLinkData.source,
            section = resultFlowPreviousDestination(),
        )
        // Builds the screen's dependency graph by hand and takes its view model factory
        val configHolder = ConfigHolder(requireContext().applicationContext, screenInfo)
        val appComponent = (requireContext().applicationContext as BaseApplication).coreComponent()
        viewModelFactory = CategoryGraph(
            configHolder,
            appComponent,
            CoroutinesModule(),
        ).viewModelFactory.get()

        // Below Android 13 there is no runtime notification permission, so the step counts as
        // done.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                handlePermission()
            } else {
                // Already granted, so no prompt is shown and the same done result as on older
                // releases is returned.
                popBackWithResult("notification_permission_prompt_done")
            }
        } else {
            popBackWithResult("notification_permission_prompt_done")
        }
    }

    /**
     * Reached only from the TIRAMISU branch in onCreate, which matches the annotation.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun handlePermission() {
        // Records the prompt as shown before the system request is made.
        viewModel.notificationSettingsTelemetry.trackPermissionPromptShown()
        onAskPostNotificationPermission(
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            onResult = PermissionResultHandler(this),
            onCancel = SkipPermissionAction(this),
            onGoToSettings = SettingsNavigationAction(this),
            onPermissionAllowed = DonePermissionAction(this),
        )
    }

    /**
     * Wraps the value under navigation_result_key, posts it with the key result, and only then
     * pops. This way the result is already in place when the previous destination takes over.
     */
    fun popBackWithResult(resultOkValue: String) {
        setNavResult(bundleOf("navigation_result_key" to resultOkValue), "result")
        findNavController().popBackStack()
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
