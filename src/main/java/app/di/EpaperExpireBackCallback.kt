/*
 * Back-press handler, enabled from creation, that closes the expire fragment with its close result
 * key.
 */
package app.di

import androidx.activity.OnBackPressedCallback
import com.valbeto.epaper.subscription.ui.EpaperSubscriptionExpireFragment

class EpaperExpireBackCallback(private val fragment: EpaperSubscriptionExpireFragment) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.closeWithResult("subscription_expire_close")
    }
}
