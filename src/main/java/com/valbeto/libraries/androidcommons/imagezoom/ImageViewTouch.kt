/*
 * The zoomable image view of an e-paper page: a pinch scales the page around the fingers, a drag
 * moves a zoomed page, and a double tap zooms in to twice the fitted size or back to it.
 */
package com.valbeto.libraries.androidcommons.imagezoom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

class ImageViewTouch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ImageViewTouchBase(context, attrs) {

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomBy(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (scale <= minScale) return false
            panBy(-distanceX, -distanceY)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (scale > minScale) resetMatrix() else zoomBy(2f, e.x, e.y)
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        if (!scaleDetector.isInProgress) gestureDetector.onTouchEvent(event)
        // A zoomed page keeps the gesture from the pager that holds it
        parent?.requestDisallowInterceptTouchEvent(scale > minScale)
        return true
    }
}
