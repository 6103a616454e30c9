/*
 * Callback with two tap handlers, each receiving the tapped view and the magazine item it belongs
 * to.
 */
package app.magazine.ui

import android.view.View
import com.valbeto.epaper.magazine.data.MagazineInfo

interface MagazineClickListener {

    fun onMagazineClick(view: View, magazineInfo: MagazineInfo)
    fun onShareClick(view: View, magazineInfo: MagazineInfo)
}
