/*
 * Turns RecyclerView scroll callbacks into data positions for an ImageCarousel. Each callback
 * finds the snap position through carousel.y, maps it with carousel.c, and passes the result to
 * the carousel's onScrollListener. onScrolled also updates the caption and the indicator children.
 * onScrollStateChanged reports the settled position on idle and then clears carousel.J.
 */
package carousel.scroll

import androidx.recyclerview.widget.RecyclerView
import app.selvelio.SnapPositions
import app.carousel2.CarouselItem
import app.carousel2.SlideMode
import org.imaginativeworld.whynotimagecarousel.ImageCarousel

class CarouselScrollListener(
    val carousel: ImageCarousel
) : RecyclerView.OnScrollListener() {

    /**
     * Nothing happens without an external listener, and a negative dataPos skips both callbacks.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        carousel.onScrollListener?.let { listener ->
            val pos = carousel.y
                ?.let { SnapPositions.findSnapPosition(it, recyclerView.layoutManager) } ?: RecyclerView.NO_POSITION

            val dataPos = carousel.c?.toDataPosition(pos) ?: -1

            if (dataPos >= 0) {

                listener.onScrollStateChanged(
                    recyclerView = recyclerView,
                    newState = newState,
                    position = dataPos,
                    carouselItem = carousel.c?.getItem(index = dataPos)
                )

                // Only idle reports onScrolled with a slideMode. A null J falls back to MANUAL,
                // and J is reset afterwards, so the next settle is MANUAL unless J is set again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    listener.onScrolled(
                        position = dataPos,
                        slideMode = carousel.J ?: SlideMode.MANUAL
                    )

                    carousel.J = null
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val pos = carousel.y
            ?.let { SnapPositions.findSnapPosition(it, recyclerView.layoutManager) } ?: RecyclerView.NO_POSITION

        val dataPos = carousel.c?.toDataPosition(pos) ?: -1

        var carouselItem: CarouselItem? = null

        // The item is looked up only when captions are shown; otherwise the forwarded carouselItem
        // stays null.
        if (carousel.showCaption && dataPos >= 0) {
            carouselItem = carousel.c?.getItem(index = dataPos)

            carouselItem?.let { carousel.f.setText(it.caption) }
        }

        // This runs only when dataPos differs from the value stored in indicator.x on an earlier
        // call, so repeated ticks on one page leave the indicator alone.
        carousel.B?.let { indicator ->
            if (indicator.x != dataPos) {

                // Reset the current animation.
                if (indicator.g.isRunning) {
                    // end() before cancel() moves a running animator to its final values before
                    // stopping it.
                    indicator.g.end()
                    indicator.g.cancel()
                }

                if (indicator.f.isRunning) {
                    indicator.f.end()
                    indicator.f.cancel()
                }

                indicator.x.let {
                    // A negative stored value skips restoring a previous child.
                    if (it >= 0) {
                        indicator.getChildAt(it)?.run {
                            setBackgroundResource(indicator.e)

                            indicator.g.setTarget(this)
                            indicator.g.start()
                        }
                    }
                }

                indicator.getChildAt(dataPos)?.run {
                    setBackgroundResource(indicator.d)

                    indicator.f.setTarget(this)
                    indicator.f.start()
                }

                // The value is stored even when negative, so any later valid position differs and
                // triggers the update.
                indicator.x = dataPos
            }
        }

        // This is forwarded on every tick, even when dataPos is -1.
        carousel.onScrollListener?.onScrolled(
            recyclerView = recyclerView,
            dx = dx,
            dy = dy,
            position = dataPos,
            carouselItem = carouselItem
        )
    }
}
