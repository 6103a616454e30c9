/*
 * Scrolls an EpaperFragment's list to position 0 after 100 ms, in lifecycleScope, so the scroll is
 * cancelled if that lifecycle ends first.
 */
package app.epaper.listener

import androidx.lifecycle.lifecycleScope
import com.valbeto.epaper.epapermain.ui.EpaperFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun EpaperFragment.scrollToTop() {
    lifecycleScope.launch {
        delay(100)
        binding.recyclerView.scrollToPosition(0)
    }
}
