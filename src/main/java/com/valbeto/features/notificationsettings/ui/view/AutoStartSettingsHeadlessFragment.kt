/*
 * Opens the device's auto-start settings as soon as it is created, then pops itself from the
 * navigation back stack without ever showing a view.
 */
package com.valbeto.features.notificationsettings.ui.view

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import autostart.AutoStartPermissionHelper
import gw.m0_2

class AutoStartSettingsHeadlessFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoStartPermissionHelper(
            requireContext().applicationContext,
            m0_2.a
        ).launchAutoStartSettings()
        // Popping in onCreate means this empty step never stays on the back stack after the
        // settings screen is launched.
        findNavController().popBackStack()
    }
}
