/*
 * Draws a rounded background behind its text and then the text itself in textColor. The background
 * is a solid startColor when endColor is null, otherwise a diagonal linear gradient between the
 * two colours. getSize and draw both use text width plus horizontalPadding on each side. Both the
 * gradient and the rectangle are fields that draw reuses on later calls.
 */
package app.text.spans

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.graphics.RectF
import android.graphics.Shader
import android.text.style.LineHeightSpan
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt

class GradientBackgroundSpan(
    @ColorInt private val startColor: Int,
    @ColorInt private val endColor: Int?,
    @ColorInt private val textColor: Int,
    private val horizontalPadding: Int,
    private val cornerRadius: Float,
    private val verticalPadding: Float
) : ReplacementSpan(), LineHeightSpan {

    /**
     * Reused on every draw rather than allocated per frame.
     */
    private val rect = RectF()
    /**
     * Built on the first draw from that draw's rectangle size and reused afterwards, so later size
     * changes do not rebuild it.
     */
    private var gradient: LinearGradient? = null

    override fun draw(
        canvas: Canvas,
        sequence: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        baseline: Int,
        bottom: Int,
        paint: Paint
    ) {
        val measureText = paint.measureText(sequence, start, end)
        // Example: x 10, text 50, horizontalPadding 8 give right 76, and top 0, bottom 30,
        // verticalPadding 4 give -4 to 26, shifting the box up without resizing it.
        rect.set(x,top - verticalPadding, x + measureText + 2 * horizontalPadding, bottom - verticalPadding)

        if (endColor == null) {
            paint.color = startColor
        } else {
            if (gradient == null) {
                // Runs from the origin to the rectangle's width and height, mirroring beyond that
                // range.
                gradient = LinearGradient(
                    0f,
                    0f,
                    rect.width(),
                    rect.height(),
                    startColor,
                    endColor,
                    Shader.TileMode.MIRROR
                )
            }
            paint.shader = gradient
        }

        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        // The shader is cleared before the text is drawn, otherwise the text would be painted with
        // the gradient instead of textColor.
        paint.shader = null
        paint.color = textColor
        if (sequence != null) {
            // The text starts after the left padding, matching the space reserved by getSize.
            canvas.drawText(sequence, start, end, x + horizontalPadding, baseline.toFloat(), paint)
        }
    }

    override fun getSize(
        paint: Paint,
        sequence: CharSequence?,
        start: Int,
        end: Int,
        fontMetricsInt: FontMetricsInt?
    ): Int {
        return (horizontalPadding + paint.measureText(sequence, start, end) + horizontalPadding).toInt()
    }

    /*
     * Required by [LineHeightSpan]; the line height is left unchanged.
     */
    override fun chooseHeight(
        text: CharSequence?,
        start: Int, end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: FontMetricsInt?
    ) {}
}
