/*
 * Receives carousel scroll events, either as raw RecyclerView state and offset changes for an item
 * or as a position with its SlideMode.
 */
package ui.listener

import androidx.recyclerview.widget.RecyclerView
import app.carousel2.CarouselItem
import app.carousel2.SlideMode

interface ScrollListener {
    fun onScrollStateChanged(rv: RecyclerView, adapterPosition: Int, newState: Int, item: CarouselItem)
    fun onScrolled(rv: RecyclerView, adapterPosition: Int, dx: Int, dy: Int, item: CarouselItem)
    fun onScrolled(pos: Int, flowType: SlideMode)
}
