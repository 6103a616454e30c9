/*
 * Keeps a horizontal pager (or list) from taking a gesture that runs more up-and-down than
 * sideways: a drag whose angle from the horizontal is above maxAngleDegrees stops the list's own
 * scroll, so the vertical list inside a page keeps it. Registered on the same RecyclerView as both
 * its touch listener and its scroll listener.
 */
package app.paging.adapter

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.atan2

class DiagonalScrollGuard(private val maxAngleDegrees: Int) : RecyclerView.OnScrollListener(),
    RecyclerView.OnItemTouchListener {

    private var downX = 0f
    private var downY = 0f
    private var diagonal = false

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                diagonal = false
            }
            MotionEvent.ACTION_MOVE -> {
                val angle = Math.toDegrees(atan2(abs(e.y - downY), abs(e.x - downX)).toDouble())
                diagonal = angle > maxAngleDegrees
                if (diagonal && rv.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) rv.stopScroll()
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (diagonal && newState == RecyclerView.SCROLL_STATE_DRAGGING) recyclerView.stopScroll()
    }
}
