/*
 * Receives carousel scroll events, either as raw RecyclerView state and offset changes for an item
 * or as a position with its SlideMode.
 */
package ui.listener


interface ScrollListener : org.imaginativeworld.whynotimagecarousel.listener.CarouselOnScrollListener
