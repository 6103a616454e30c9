/*
 * Callback for reporting a click on an e-paper view.
 */
package app.epaper.callbacks

import android.view.View

interface EpaperItemClickListener {
  fun onViewClicked(epaper: View)
}
