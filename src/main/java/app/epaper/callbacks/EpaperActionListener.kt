/*
 * Listener contract that passes the clicked view and its EpaperInfo, with separate callbacks for
 * opening and for downloading.
 */
package app.epaper.callbacks

import android.view.View
import com.valbeto.epaper.epapermain.data.model.EpaperInfo

/**
 * Callback intended to notify whenever the viewer wants to open an [EpaperInfo] object.
 * */

interface EpaperActionListener {
  fun onEpaperOpen(view : View, epaperInfo: EpaperInfo)
  fun onEpaperDownload(view : View, epaperInfo: EpaperInfo)
}
