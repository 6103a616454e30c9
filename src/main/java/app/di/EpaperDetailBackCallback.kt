/*
 * Enabled back-press handler that closes the detail intro fragment with its close result key
 * instead of default back navigation.
 */
package app.di

import androidx.activity.OnBackPressedCallback
import com.valbeto.epaper.subscription.ui.EpaperDetailSubscriptionIntroFragment

class EpaperDetailBackCallback(
    private val fragment: EpaperDetailSubscriptionIntroFragment,
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.closeWithResult("subscription_detail_intro_close")
    }
}
