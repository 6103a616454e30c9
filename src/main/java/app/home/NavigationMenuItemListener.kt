/*
 * Handles bottom navigation item selections; only the video item acts, starting onVideoTabSelected
 * on the main view model and cancelling the activity's pending runnable.
 */
package app.home

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.lifecycle.viewModelScope
import com.bhaskar.divyamarathi.R
import com.valbeto.ui.MainActivity
import kotlinx.coroutines.launch

class NavigationMenuItemListener(
    private val activity: MainActivity
) : Function1<MenuItem, Unit> {
    override fun invoke(item: MenuItem) {
        if (item.itemId == R.id.navigation_video) {
            val main: HomeViewModel = activity.mainViewModel
            // Launched in viewModelScope, so cancelPendingRunnable runs right away without waiting
            // for the launched work to finish.
            main.viewModelScope.launch { OnVideoTabSelected(main)() }
            activity.cancelPendingRunnable()
        }
    }

    /**
     * The bottom navigation's item listener: runs the item's own action above, then opens the
     * item's destination as the navigation UI does.
     */
    fun onNavItemSelected(navController: NavController, item: MenuItem): Boolean {
        invoke(item)
        return NavigationUI.onNavDestinationSelected(item, navController)
    }
}
