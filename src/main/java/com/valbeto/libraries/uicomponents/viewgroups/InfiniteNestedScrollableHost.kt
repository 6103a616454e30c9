/*
 * The frame that wraps a feed card's image carousel: while a touch moves more across than down, it
 * keeps the parents (the feed list and the category pager) from taking the gesture, so the carousel
 * scrolls instead of the pager turning the page.
 */
package com.valbeto.libraries.uicomponents.viewgroups

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class InfiniteNestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = e.x
                initialY = e.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(e.x - initialX)
                val dy = abs(e.y - initialY)
                if (dx > touchSlop || dy > touchSlop) {
                    parent.requestDisallowInterceptTouchEvent(dx > dy)
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
