/*
 * Replaces its text with a black rounded pill and draws the same characters in white on top of it.
 * getSize reserves the text width plus padding on both sides, or the pill height if that is larger. draw uses the font's
 * ascent-to-descent height plus padding as the pill height, and widens narrow text to that height
 * so single characters become circles.
 */
package app.text.spans

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.text.style.LineHeightSpan
import android.text.style.ReplacementSpan
import kotlin.math.ceil

class PillBackgroundSpan(private val padding: Int) : ReplacementSpan(), LineHeightSpan {
    private val backgroundColor: Int = Color.BLACK
    private val textColor: Int = Color.WHITE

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
        paint.color = backgroundColor

        val measureText = paint.measureText(sequence, start, end)
        val height = pillHeight(paint)

        var widthPair = Pair(measureText + 2 * padding, padding) // Wide text gets the padding on both sides and is offset by it.
        if (measureText < height) { // Ensure circular/symmetric shape for all the characters.
            // Example: text 10 wide and height 28 give width 28 and a start offset of 18 / 2 = 9,
            // centring the glyph.
            val margin = height - measureText
            widthPair = Pair(height, margin.toInt() / 2)
        }
        val width = widthPair.first
        val marginStart = widthPair.second

        // Using half the height as the corner radius makes the ends fully round.
        canvas.drawRoundRect(x, top.toFloat(), x + width, top + height, height / 2, height / 2, paint)
        // The background is drawn first, so the text colour goes onto the paint only afterwards.
        paint.color = textColor
        if (sequence != null) {
            canvas.drawText(sequence, start, end, x + marginStart, baseline.toFloat(), paint)
        }
    }

    override fun getSize(
        paint: Paint,
        sequence: CharSequence?,
        start: Int,
        end: Int,
        fontMetricsInt: FontMetricsInt?
    ): Int {
        // Only the horizontal extent is reported; fontMetricsInt is left untouched, so the line
        // height stays that of the text.
        return ceil(maxOf(padding + paint.measureText(sequence, start, end) + padding, pillHeight(paint))).toInt()
    }

    // The font's ascent-to-descent height plus the padding above and below. Example: ascent -15,
    // descent 5 and padding 4 give 20 + 8 = 28.
    private fun pillHeight(paint: Paint): Float = paint.fontMetrics.descent - paint.fontMetrics.ascent + 2 * padding

    /*
     * Required by [LineHeightSpan]; the line height is left unchanged.
     */
    override fun chooseHeight(
        text: CharSequence?,
        start: Int, end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: FontMetricsInt?
    ) {
        /* noop */
    }
}
