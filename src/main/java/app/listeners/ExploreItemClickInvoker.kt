/*
 * Turns a clicked adapter position into a call to the click callback with that position and its
 * item, and does nothing for position -1.
 */
package app.listeners

import com.valbeto.features.explore.data.repository.ExploreData

class ExploreItemClickInvoker(
    private val adapter: ExploreAdapter,
    private val clickCallback: (Int, ExploreData) -> Unit
) : ((Int) -> Unit) {

    override fun invoke(position: Int) {
        if (position == -1)
            return
        val item = requireNotNull(adapter.getItem(position))
        clickCallback(position, item)
    }
}
