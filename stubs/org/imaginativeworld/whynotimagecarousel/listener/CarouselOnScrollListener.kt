/*
 * Stand-in for the image carousel library's scroll listener (org.imaginativeworld.whynotimagecarousel,
 * not in the registry). The carousel's scroll listener (carousel.scroll.CarouselScrollListener) calls it.
 */
package org.imaginativeworld.whynotimagecarousel.listener

import androidx.recyclerview.widget.RecyclerView
import app.carousel2.CarouselItem
import app.carousel2.SlideMode

interface CarouselOnScrollListener {
    fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int, position: Int, carouselItem: CarouselItem?) {}

    fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int, position: Int, carouselItem: CarouselItem?) {}

    /** Called when a scroll settles, with whether it was the auto-play or the user. */
    fun onScrolled(position: Int, slideMode: SlideMode) {}
}
