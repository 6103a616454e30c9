/*
 * Drops the activity's stored update snackbar reference, so the next ShowUpdateSnackbar call
 * builds a fresh one.
 */
package app.home

import com.valbeto.ui.MainActivity

class ClearSnackbarAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.snackbar = null
    }
}
