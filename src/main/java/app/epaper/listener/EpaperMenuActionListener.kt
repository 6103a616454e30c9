/*
 * The calendar item's click while its first-use hint stands over it as an action view
 * (TaggedObserver's kind 2): the item does what it does in the e-paper home's menu, the date picker.
 */
package app.epaper.listener

import android.view.MenuItem
import com.valbeto.epaper.epapermain.ui.EpaperFragment

class EpaperMenuActionListener(private val fragment: EpaperFragment) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        fragment.showDatePicker()
        return true
    }
}
