/*
 * Turns markup items into Android text spans. applyMarkup wraps the text in a SpannableString,
 * clamps the item's range to the text, picks a span type from the markup's concrete class and sets
 * that span. applyAllMarkups folds a list of items over the same text, so each span is added on
 * top of the earlier ones. Hyperlink, bullet and string-bullet spans also receive the caller's
 * TextProperties.
 */
package app.markup.render

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import app.markup.BookmarkListSerializer
import app.markup.MarkupItem
import app.markup.handlers.HyperlinkMarkupClickHandler
import app.text.spans.BulletLeadingMarginSpan
import app.text.spans.GradientBackgroundSpan
import app.text.spans.MonospaceLeadingMarginSpan
import app.text.spans.UrlClickableSpan
import com.valbeto.libraries.markupprocessor.markup.models.AbsoluteSizeMarkup
import com.valbeto.libraries.markupprocessor.markup.models.BackgroundColorMarkup
import com.valbeto.libraries.markupprocessor.markup.models.BoldMarkup
import com.valbeto.libraries.markupprocessor.markup.models.BulletMarkup
import com.valbeto.libraries.markupprocessor.markup.models.ForegroundColorMarkup
import com.valbeto.libraries.markupprocessor.markup.models.HyperlinkMarkup
import com.valbeto.libraries.markupprocessor.markup.models.ItalicMarkup
import com.valbeto.libraries.markupprocessor.markup.models.RelativeSizeMarkup
import com.valbeto.libraries.markupprocessor.markup.models.RoundedWithGradientMarkup
import com.valbeto.libraries.markupprocessor.markup.models.StringBulletMarkup
import com.valbeto.libraries.markupprocessor.markup.models.UnknownMarkup

class MarkupSpanner {
    private val helper : BookmarkListSerializer = BookmarkListSerializer()

    fun applyMarkup(
        text: CharSequence,
        markup: MarkupItem,
        textProperties: TextProperties,
    ): SpannableString {

        // SpannableString.valueOf returns its argument unchanged when that argument is already a
        // SpannableString, so repeated calls from applyAllMarkups keep adding spans to one
        // instance.
        val spannedText: SpannableString = SpannableString.valueOf(text)

        // Start and end are clamped to the text: a start below zero becomes 0, a start past the
        // text becomes its length, an end past the text becomes its length and an end before the
        // start becomes the start. For example, start -3 and end 50 on a 20-character text
        // give the range 0 to 20.
        val spanStart = if (markup.start >= 0) minOf(markup.start, spannedText.length) else 0
        val spanEnd = if (markup.end > spannedText.length) spannedText.length else maxOf(markup.end, spanStart)

        // UnknownMarkup maps to a normal-style span, so an unrecognised item leaves the text's
        // look unchanged. Any subclass not listed here throws NoWhenBranchMatchedException.
        val span: Any = when (markup) {
            is BoldMarkup -> StyleSpan(Typeface.BOLD)
            is ItalicMarkup -> StyleSpan(Typeface.ITALIC)
            is ForegroundColorMarkup -> ForegroundColorSpan(markup.color.colorInt)
            is BackgroundColorMarkup -> BackgroundColorSpan(markup.color.colorInt)
            is AbsoluteSizeMarkup -> AbsoluteSizeSpan(markup.textSize)
            is HyperlinkMarkup -> {
                UrlClickableSpan(
                    markup.url,
                    HyperlinkMarkupClickHandler(textProperties, markup)
                )
            }
            is BulletMarkup -> {
                BulletLeadingMarginSpan(
                    indent = markup.gapWidth,
                    bulletColor = markup.color.colorInt,
                    bulletRadius = markup.bulletRadius,
                    textProperties = textProperties
                )
            }
            is StringBulletMarkup -> {
                // A negative gapWidth means indenting by the full maximum width, truncated to an
                // int; for example, -1 with a max width of 300.7 gives 300.
                val maxWidth = textProperties.getMaxWidth().toInt()
                val newGapWidth = if (markup.gapWidth < 0) maxWidth else markup.gapWidth
                MonospaceLeadingMarginSpan(
                    text = markup.text,
                    indent = markup.maxTextLength,
                    indentCharWidth = maxWidth,
                    firstLineIndent = newGapWidth
                )
            }
            is RelativeSizeMarkup -> {
                RelativeSizeSpan(markup.proportion)
            }
            is RoundedWithGradientMarkup -> {
                // A missing text colour falls back to white, while a missing gradient end colour
                // is passed on as null.
                GradientBackgroundSpan(
                    startColor = markup.backgroundColorStart.colorInt,
                    endColor = markup.backgroundColorEnd?.colorInt,
                    textColor = markup.textColor?.colorInt ?: Color.WHITE,
                    horizontalPadding = markup.padding,
                    cornerRadius = markup.radius,
                    verticalPadding = markup.fontAdditionalSpacing
                )
            }
            is UnknownMarkup -> StyleSpan(Typeface.NORMAL)
            else -> throw NoWhenBranchMatchedException("markup of type  not defined")
        }

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range outside the
        // span.
        spannedText.setSpan(span, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannedText
    }

    fun applyAllMarkups(
        text: String,
        markups: List<MarkupItem>,
        textProperties: TextProperties,
    ): SpannableString {
        var spannedText: SpannableString = SpannableString.valueOf(text)
        // Each step works on the previous result, so all items end up on one SpannableString in
        // list order. An empty list returns the text with no spans.
        markups.forEach { markup ->
            spannedText = applyMarkup(spannedText, markup, textProperties)
        }
        return spannedText
    }
}
