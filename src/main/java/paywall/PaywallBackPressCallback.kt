/*
 * Back-press callback, enabled from creation, that makes the paywall blocker fragment navigate up
 * through its NavController.
 */
package paywall

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.valbeto.podcast.ui.paywall.PaywallBlockerFragment

class PaywallBackPressCallback(private val fragment: PaywallBlockerFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.findNavController().navigateUp()
    }
}
