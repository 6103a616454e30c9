/*
 * An image view that shows its image through a matrix: fitted to the view (FIT_TO_SCREEN, the whole
 * image) or to its width (FIT_WIDTH), then scaled and moved by its subclass's gestures between the
 * fitted scale (minScale) and maxScale times it. A scale listener hears each change of scale.
 */
package com.valbeto.libraries.androidcommons.imagezoom

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class ImageViewTouchBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    enum class DisplayType { FIT_TO_SCREEN, FIT_WIDTH }

    fun interface OnScaleListener {
        fun onScaleChanged(view: ImageViewTouchBase, scale: Float, centerX: Float, centerY: Float)
    }

    private val baseMatrix = Matrix()
    private val userMatrix = Matrix()
    private val shown = Matrix()
    private val values = FloatArray(9)
    private var displayType = DisplayType.FIT_TO_SCREEN
    private var scaleListener: OnScaleListener? = null

    /** Set when the display type changed, so that the next layout fits the image anew */
    var displayTypeChanged = false

    var maxScale = 4f

    /** The scale of the fitted image, relative to it: the least the image is shown at */
    val minScale: Float get() = 1f

    /** The current scale, relative to the fitted image */
    val scale: Float get() = userMatrix.run { getValues(values); values[Matrix.MSCALE_X] }

    init {
        scaleType = ScaleType.MATRIX
    }

    fun setDisplayType(type: DisplayType) {
        if (type != displayType) {
            displayType = type
            displayTypeChanged = true
        }
        fitImage()
    }

    fun setOnScaleListener(listener: OnScaleListener?) {
        scaleListener = listener
    }

    /** Back to the fitted image */
    fun resetMatrix() {
        userMatrix.reset()
        applyMatrix()
        scaleListener?.onScaleChanged(this, scale, width / 2f, height / 2f)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed || displayTypeChanged) {
            displayTypeChanged = false
            fitImage()
        }
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        userMatrix.reset()
        fitImage()
    }

    /** Scales by factor around (centerX, centerY), kept between minScale and maxScale */
    protected fun zoomBy(factor: Float, centerX: Float, centerY: Float) {
        val target = (scale * factor).coerceIn(minScale, maxScale)
        val applied = target / scale
        userMatrix.postScale(applied, applied, centerX, centerY)
        applyMatrix()
        scaleListener?.onScaleChanged(this, scale, centerX, centerY)
    }

    /** Moves the image by (dx, dy), no further than its edges allow */
    protected fun panBy(dx: Float, dy: Float) {
        userMatrix.postTranslate(dx, dy)
        applyMatrix()
    }

    private fun fitImage() {
        val image = drawable ?: return
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val imageWidth = image.intrinsicWidth.toFloat()
        val imageHeight = image.intrinsicHeight.toFloat()
        if (viewWidth <= 0f || viewHeight <= 0f || imageWidth <= 0f || imageHeight <= 0f) return
        val fit = when (displayType) {
            DisplayType.FIT_TO_SCREEN -> minOf(viewWidth / imageWidth, viewHeight / imageHeight)
            DisplayType.FIT_WIDTH -> viewWidth / imageWidth
        }
        baseMatrix.reset()
        baseMatrix.postScale(fit, fit)
        baseMatrix.postTranslate((viewWidth - imageWidth * fit) / 2f, maxOf(0f, (viewHeight - imageHeight * fit) / 2f))
        applyMatrix()
    }

    private fun applyMatrix() {
        shown.set(baseMatrix)
        shown.postConcat(userMatrix)
        val image = drawable
        if (image != null) {
            // Keeps the image over the view: centred along a side it does not fill, edge to edge otherwise
            val bounds = RectF(0f, 0f, image.intrinsicWidth.toFloat(), image.intrinsicHeight.toFloat())
            shown.mapRect(bounds)
            val dx = correction(bounds.left, bounds.right, width.toFloat())
            val dy = correction(bounds.top, bounds.bottom, height.toFloat())
            userMatrix.postTranslate(dx, dy)
            shown.postTranslate(dx, dy)
        }
        imageMatrix = shown
    }

    private fun correction(start: Float, end: Float, size: Float): Float = when {
        end - start <= size -> (size - (end - start)) / 2f - start
        start > 0f -> -start
        end < size -> size - end
        else -> 0f
    }
}
