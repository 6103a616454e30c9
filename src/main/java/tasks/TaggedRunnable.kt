/*
 * The e-paper home's location hint, posted with a delay by TaggedObserver's kind 2 (as kind 5):
 * the add-city balloon shows under the location item's action view, and the view model records
 * the hint as shown, so it is not shown again.
 */
package tasks

import android.view.View
import com.valbeto.epaper.epapermain.ui.EpaperFragment

class TaggedRunnable(private val kind: Int, private val target: Any, private val anchor: Any) : Runnable {
    override fun run() {
        val fragment = target as EpaperFragment
        fragment.promptBalloon.showAlignBottom(anchor as View, 0, 0)
        fragment.viewModel.onEpaperCityFtueDisplayed()
    }
}
