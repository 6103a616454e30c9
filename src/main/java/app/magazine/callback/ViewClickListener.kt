/*
 * Declares a single-method callback for reacting to a tapped view.
 */
package app.magazine.callback

import android.view.View

interface ViewClickListener {
    fun onClick(view: View)
}
