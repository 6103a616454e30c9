/*
 * Truncates a TextView's text to a line limit and appends a clickable read-more or read-less
 * toggle. setResizableText measures the text with StaticLayout at the view's content width. It
 * then searches one character at a time for the longest prefix that still fits in maxLines
 * together with the toggle text. appendClickableSpan attaches a ToggleSpan to the toggle and
 * applies the optional transform. A click calls setResizableText again with the state flipped, so
 * each toggle rebuilds the text from fullText.
 */
package app.ui.resizabletext

import android.annotation.SuppressLint
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.bhaskar.divyamarathi.R
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * Appends a clickable toggleable span ([ToggleSpan]) on the given [spanned] at the end.
 */
fun TextView.appendClickableSpan(
    fullText: String,
    maxLines: Int,
    spanned: Spanned,
    toggleText: String?,
    isCollapsed: Boolean,
    spannableTransform: (Spannable.() -> Spannable)?,
    toggleListener: View.OnClickListener?,
): Spannable {

    val clickable = SpannableStringBuilder(spanned)

    toggleText?.let {
        // When collapsed, the first two characters of the toggle (the ellipsis and its space) stay
        // outside the span, so only the label is clickable; when expanded, the whole toggle is
        // clickable.
        val offset = if (isCollapsed) 2 else 0
        clickable.append(it)
        val ss = ToggleSpan(
            toggleListener, this, fullText, maxLines, isCollapsed, spannableTransform,
            context
        )
        clickable.setSpan(
            ss,
            clickable.indexOf(it) + offset, clickable.indexOf(it) + it.length,
            0
        )
    }

    // The transform runs after the span is set, so it sees the toggle span.
    return if (spannableTransform != null) clickable.spannableTransform() else clickable
}

/**
 * Appends the same text string but different toggle_text to indicate the collapsed/expanded state
 * and makes it clickable to allow a user to toggle the displayed string.
 *
 * The transform block is applied to the resulting spannable, but in case the toggle
 * listener also exists, the toggle listener gets preference when the toggle text is clicked.
 */
@SuppressLint("SetTextI18n")
fun TextView.setResizableText(
    fullText: String,
    maxLines: Int,
    isCollapsed: Boolean,
    relayout: Boolean = false,
    spannableTransform: (Spannable.() -> Spannable)? = null,
    toggleListener: View.OnClickListener? = null,
) {
    val width = this.width

    // A width of zero or less means the view has not been measured yet. The call is retried from
    // the view's message queue with relayout false, and it repeats while the width stays unset.
    if (relayout || width <= 0) {
        if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "TextView.setResizableText  relayout-> relayout,width $width ")
        post {
            setResizableText(fullText, maxLines, isCollapsed, false, spannableTransform, toggleListener)
        }
        return
    }
    // Without a movement method the ClickableSpan would receive no taps.
    movementMethod = LinkMovementMethod.getInstance()

    // With line endings normalised, each break is one character, so layout offsets match the
    // string.
    var source = fullText.replace("\r\n", "\n")

    val layout = StaticLayout(
        source,
        paint,
        width - paddingLeft - paddingRight,
        Layout.Alignment.ALIGN_NORMAL,
        lineSpacingMultiplier,
        lineSpacingExtra,
        includeFontPadding
    )

    if (layout.lineCount > maxLines && source.isNotEmpty()) {
        val lineEndIndex = layout.getLineEnd(maxLines - 1)
        val toggleText = "… ${resources.getString(
            if (isCollapsed) R.string.label_resizable_text_read_more else R.string.label_resizable_text_read_less
        )}"

        // The first guess for the cut backs off half the toggle length from the end of the last
        // allowed line: a line end of 120 and a 12-character toggle give 114.
        var endIndex = lineEndIndex - toggleText.length / 2

        /**
         * This happens when string on which we are trying to apply span has something like \n\nText...
         * It means all the lines gets inside \n\n and text may not fall on the first line.
         */
        if (endIndex <= 0) {

            val atrSpanned = HtmlCompat.fromHtml(source.replace("\n", "<br/>"), HtmlCompat.FROM_HTML_MODE_COMPACT)

            text = appendClickableSpan(
                fullText, maxLines, atrSpanned, null, isCollapsed, spannableTransform, toggleListener
            )
            return
        }

        // Expanded text is never cut; it only gains the toggle at its end.
        if (!isCollapsed) {

            val atrSpanned = HtmlCompat.fromHtml(source.replace("\n", "<br/>"), HtmlCompat.FROM_HTML_MODE_COMPACT)

            text = appendClickableSpan(
                fullText, maxLines, atrSpanned, toggleText, isCollapsed, spannableTransform, toggleListener
            )
            return
        }

        //last line has text and \n on it
        val lastLine = source.substring(layout.getLineStart(maxLines - 1),
            layout.getLineEnd(maxLines - 1))
        val indexOfLastLine: Int = layout.getLineStart(maxLines - 1)
        // A newline on the last visible line would push the toggle below it, so it becomes
        // non-breaking spaces. The count estimates one full line: 40 characters filling half the
        // width gives 40 / 0.5 = 80.
        if (lastLine.contains("\n")) {
            val firstLineWidth = layout.getLineWidth(0)
            val spaces = "\u00a0".repeat(
                if (firstLineWidth > 0f) (layout.getLineEnd(0) / (firstLineWidth / layout.ellipsizedWidth)).roundToInt()
                else (layout.ellipsizedWidth / paint.measureText("\u00a0")).roundToInt()
            )

            // Offsets after the newline move by spaces.length - 1, because one character became
            // that many.
            endIndex += spaces.length - 1
            source = source.take(indexOfLastLine) +
                    source.substring(indexOfLastLine, layout.getLineEnd(maxLines - 1)).replace("\n", spaces) +
                    source.substring(layout.getLineEnd(maxLines - 1))
        }

        var sum = (source.take(endIndex) + toggleText)

        var step: Int

        // If the guess plus the toggle already fits in maxLines, the search goes upward, and the
        // decrement makes the first pass retest the guess. Otherwise it goes downward.
        if (StaticLayout(
                sum,
                paint,
                width - paddingLeft - paddingRight,
                Layout.Alignment.ALIGN_NORMAL,
                lineSpacingMultiplier,
                lineSpacingExtra,
                includeFontPadding
            ).getLineEnd(maxLines - 1) >= sum.length
        ) {
            step = 1
            endIndex -= step
        }
        else step = -1

        // Each pass moves the cut by one character and lays the text out again. A downward search
        // stops at the first length that fits, and an upward one at the first that no longer fits.
        do {
            endIndex += step
            sum = (source.take(endIndex)) + toggleText

            val layout2 = StaticLayout(
                sum, paint,
                width - paddingLeft - paddingRight, Layout.Alignment.ALIGN_NORMAL,
                lineSpacingMultiplier, lineSpacingExtra,
                includeFontPadding
            )

        } while (step < 0 && layout2.getLineEnd(maxLines - 1) < sum.length || (step > 0) && layout2.getLineEnd(maxLines - 1) >= sum.length)

        // The upward search ends one past the last fitting cut, so step back.
        if (step > 0) endIndex -= 1

        // Newlines become <br/> because fromHtml would otherwise fold them into spaces.
        val atrSpanned = HtmlCompat.fromHtml(source.take(endIndex).replace("\n", "<br/>"), HtmlCompat.FROM_HTML_MODE_COMPACT)

        text = appendClickableSpan(
            fullText, maxLines, atrSpanned, toggleText, isCollapsed, spannableTransform, toggleListener
        )

    } else {

        val atrSpanned = HtmlCompat.fromHtml(source.replace("\n", "<br/>"), HtmlCompat.FROM_HTML_MODE_COMPACT)

        text = appendClickableSpan(
            fullText, maxLines, atrSpanned, null, isCollapsed, spannableTransform, toggleListener
        )
    }
}
