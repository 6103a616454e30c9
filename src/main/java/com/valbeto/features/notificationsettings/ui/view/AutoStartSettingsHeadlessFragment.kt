/*
 * Opens the device's auto-start settings as soon as it is created, then pops itself from the
 * navigation back stack without ever showing a view.
 */
package com.valbeto.features.notificationsettings.ui.view

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import autostart.AutoStartPermissionHelper
import kotlinx.coroutines.Dispatchers

class AutoStartSettingsHeadlessFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoStartPermissionHelper(
            requireContext().applicationContext,
            Dispatchers.Default
        ).launchAutoStartSettings()
        // Popping in onCreate means this empty step never stays on the back stack after the
        // settings screen is launched.
        findNavController().popBackStack()
    }
}
