/*
 * Shows or updates the activity's single update snackbar with the given text and action label,
 * reusing the instance stored on the activity when there is one.
 */
package app.home

import com.valbeto.ui.MainActivity
import com.google.android.material.snackbar.Snackbar

class ShowUpdateSnackbar(private val activity: MainActivity) : Function3<String, String?, (() -> Unit)?, Unit> {
    override fun invoke(text: String, description: String?, onAction: (() -> Unit)?) {
        // A new snackbar is built only when none is stored; -2 is Snackbar.LENGTH_INDEFINITE, so
        // it stays until dismissed, and its "Updating" text is replaced just below.
        val snackbar = activity.snackbar ?: Snackbar
            .make(activity.navHostFragment.requireView(), "Updating", -2)
            .apply {
                val binding = activity.binding
                setAnchorView(binding.snackbarAnchor)
            }
        snackbar.setText(text)
        snackbar.setAction(description) { onAction?.invoke() }
        // Stored before the visibility check, so a later call reuses it even when it is not shown
        // now.
        activity.snackbar = snackbar

        // Only show when the info snackbar is neither shown nor queued
        var isInfoSnackbarShown = false
        activity.infoSnackbar?.let {
            isInfoSnackbarShown = it.isShownOrQueued
        }
        if (!isInfoSnackbarShown) {
            activity.snackbar?.show()
        }
    }
}
