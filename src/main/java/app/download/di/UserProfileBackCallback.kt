/*
 * Handles back presses on the user profile screen and is enabled from creation. When a deep link
 * is being followed, it first logs the flow as skipped by the device back button. In every case it
 * sets a user_profile_closed result and pops the screen.
 */
package app.download.di

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.update.setNavigationResult
import com.valbeto.features.login.ui.profile.UserProfileFragment

private class UserProfileBackCallback(private val fragment: UserProfileFragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (fragment.deepLinkData.skippable) {
            fragment.viewModel.logFlowSkipped("Device Back Button")
        }
        fragment.setNavigationResult(bundleOf("navigation_result_key" to "user_profile_closed"))
        fragment.findNavController().popBackStack()
    }

}
