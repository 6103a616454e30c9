/*
 * Zero-argument callback that starts EpaperDetailFragment's page download each time it is invoked.
 */
package app.observers

import com.valbeto.epaper.epaperedition.ui.EpaperDetailFragment

class DetailStorageActionRef(
    private val fragment: EpaperDetailFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.requestPageDetails()
    }
}
