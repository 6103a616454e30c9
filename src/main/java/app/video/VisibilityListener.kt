/*
 * Copies the error view's visibility onto a button. The first time that view is hidden while the
 * holder is marked prepared, it fires the holder's seek-progress callback with the subscription
 * threshold and the "check_subscription" action.
 */
package app.video

import android.util.Log
import android.view.View
import android.widget.Button
import timber.log.Timber

class VisibilityListener(private val button: Button, private val controller: VideoViewHolder) : Function1<Int, Unit> {
    override fun invoke(visibility: Int) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "VIDEO: error view, visibility : $visibility")
        }
        button.setVisibility(visibility)
        // Once the error view is no longer visible, request the subscription check a single time
        if (visibility != View.VISIBLE) {
            if (controller.isPrepared) {
                // Clearing the flag before the call means later hide events skip the callback
                // until something sets isPrepared again.
                controller.isPrepared = false
                controller.onSeekProgressListener.invoke(controller.bindingAdapterPosition, controller.subscriptionCheckThreshold, "check_subscription")
            }
        }
    }
}
