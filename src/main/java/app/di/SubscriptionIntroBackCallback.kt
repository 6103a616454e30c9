/*
 * Back-press handler, enabled from the start, that closes the subscription intro fragment with its
 * close result key.
 */
package app.di

import androidx.activity.OnBackPressedCallback
import com.valbeto.epaper.subscription.ui.EpaperSubscriptionIntroFragment

class SubscriptionIntroBackCallback(private val fragment: EpaperSubscriptionIntroFragment) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.closeWithResult("subscription_intro_close")
    }
}
