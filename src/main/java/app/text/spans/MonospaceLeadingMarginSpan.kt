/*
 * Draws a fixed string in the monospace typeface inside the leading margin, only on the span's
 * first line. The string is computed once by padStart from the given text, the indent and a space
 * character. The reserved margin is the same on every line.
 */
package app.text.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import androidx.annotation.IntRange

class MonospaceLeadingMarginSpan(
    text: String,
    indent: Int,
    @IntRange(from = 0) private val indentCharWidth: Int,
    @IntRange(from = 0) private val firstLineIndent: Int
) : LeadingMarginSpan {

    /**
     * Computed once at construction, so drawing never rebuilds it.
     */
    private val paddedText: String = text.padStart(indent, ' ')
    private val indent: Int = indent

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
        // The margin callback runs for each covered line, so only the line where the span starts
        // gets the string. The caller's typeface is restored because the same paint draws the body
        // text.
        if ((text as Spanned).getSpanStart(this) == start) {
            val typeFace = paint.typeface
            paint.typeface = Typeface.MONOSPACE
            canvas.drawText(paddedText, x.toFloat(), baseline.toFloat(), paint)
            paint.typeface = typeFace
        }
    }

    override fun getLeadingMargin(first: Boolean): Int {
        // Example: char width 10, indent 3 and first-line indent 4 give 34. The first flag is
        // ignored, so later lines reserve the same width.
        return indentCharWidth * indent + firstLineIndent
    }

}
