/*
 * Draws a filled bullet circle in the leading margin, only on the span's first line. It reserves
 * indent plus the bullet diameter on every line. The paint's colour and style are changed only
 * while the circle is drawn.
 */
package app.text.spans

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import app.markup.render.TextProperties

class BulletLeadingMarginSpan(
    private val indent: Int,
    @ColorInt private val bulletColor: Int,
    @IntRange(from = 0) private val bulletRadius: Int,
    private val textProperties: TextProperties
) : LeadingMarginSpan {

    private val hasBulletColor: Boolean = bulletColor != Color.TRANSPARENT

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // This callback runs for every line the span covers, so the check limits the bullet to the
        // line where the span starts.
        if ((text as Spanned).getSpanStart(this) == start) {
            val style = paint.style
            val colorSave = paint.color
            // The caller's colour is kept when bulletColor is transparent, and it is restored
            // afterwards because the same paint draws the text.
            if (hasBulletColor) {
                paint.color = bulletColor
            }
            paint.style = Paint.Style.FILL

            // Centre y is computed from line bounds and text size, for example top 0, bottom 40,
            // size 20 gives (40 - 20 + 0) / 2 = 10.
            val margin = (bottom - textProperties.getTextSize().toInt() + top) / 2.0f
            // dir is -1 in right-to-left layouts, so the centre sits one radius inward from x on
            // either side.
            canvas.drawCircle(x + dir * bulletRadius.toFloat(), margin, bulletRadius.toFloat(), paint)
            if (hasBulletColor) {
                paint.color = colorSave
            }
            paint.style = style
        }
    }

    override fun getLeadingMargin(first: Boolean): Int {
        // Example: indent 16 and radius 6 reserve 16 + 12 = 28 pixels.
        return indent + bulletRadius * 2
    }

    companion object

}
