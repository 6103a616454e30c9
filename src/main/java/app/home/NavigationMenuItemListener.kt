/*
 * Handles bottom navigation item selections; only the video item acts, starting onVideoTabSelected
 * on the main view model and cancelling the activity's pending runnable.
 */
package app.home

import android.view.MenuItem
import androidx.lifecycle.viewModelScope
import com.bhaskar.divyamarathi.R
import com.valbeto.ui.MainActivity
import kotlinx.coroutines.launch

class NavigationMenuItemListener(
    private val activity: MainActivity
) : Function1<MenuItem, Unit> {
    override fun invoke(item: MenuItem) {
        if (item.itemId == R.id.navigation_video) {
            val main: HomeViewModel = activity.getMainViewModel()
            // Launched in viewModelScope, so cancelPendingRunnable runs right away without waiting
            // for the launched work to finish.
            main.viewModelScope.launch { onVideoTabSelected(main) }
            activity.cancelPendingRunnable()
        }
    }
}
