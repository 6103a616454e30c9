/*
 * Listener for share and download clicks, each given the source view.
 */
package app.epaper.callbacks

import android.view.View

interface EpaperViewActionListener {
  fun onShareClicked(epaper: View)
  fun onDownloadClicked(epaper: View)
}
