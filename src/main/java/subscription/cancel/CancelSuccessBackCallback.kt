/*
 * Back-press callback that is enabled from the start, because true is passed to
 * OnBackPressedCallback. When back is pressed, it pops the subscription graph off the fragment's
 * nav controller back stack.
 */
package subscription.cancel

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.bhaskar.divyamarathi.R
import com.valbeto.features.subscription.ui.cancelSubs.CancelSubscriptionSuccessFragment

/**
 * Custom back press callback for the subscription cancellation success screen.
 *
 * This callback intercepts the back button press and pops the subscription
 * navigation graph off the back stack, providing a clean exit from the
 * cancellation flow.
 *
 * @param fragment The CancelSubscriptionSuccessFragment that contains this callback
 */
class CancelSuccessBackCallback(
    private val fragment: CancelSubscriptionSuccessFragment,
) : OnBackPressedCallback(true) {

    /**
     * Handles the back button press by popping the back stack up to and
     * including the navigation_subscription graph.
     */
    override fun handleOnBackPressed() {
        // Passing true as inclusive removes the navigation_subscription destination itself as
        // well, so back lands on whatever sits below the graph. The Boolean result of popBackStack
        // is ignored.
        fragment.findNavController().popBackStack(R.id.navigation_subscription, true)
    }
}
