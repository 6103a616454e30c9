/*
 * Renders one ordered-list item as spannable text prefixed by its number.
 * SpannableUiComponentViewHolder asks applyMarkup for the bullet of each item index, and asks
 * getBaseTextSize for the base size. That size is measured once, at construction, from the text
 * view's paint in a monospace face. The companion builds holders with the movement method on, and
 * with either a no-op or a caller-given link handler.
 */
package app.ui.render

import android.graphics.Typeface
import android.text.Spannable
import app.markup.MarkupItem
import app.uicomponents.ParagraphComponent
import app.ui.render.BaseUiComponentViewHolder.ViewBinding2
import app.ui.render.LinkTextViewHolder.LinkClickHandler
import app.ui.render.LinkTextViewHolder.MovementMethodState
import app.ui.render.LinkTextViewHolder.TextBinding
import app.ui.render.SpannableUiComponentViewHolder.SpannableViewBinding
import com.valbeto.libraries.markupprocessor.markup.models.StringBulletMarkup
import com.valbeto.libraries.uicomponents.models.OrderedListUiComponent

class OrderedListViewHolder(
    viewBinding: SpannableViewBinding,
    movementMethod: MovementMethodState,
    linkClickHandler: LinkClickHandler
) : SpannableUiComponentViewHolder<ParagraphComponent>(
    viewBinding, movementMethod, linkClickHandler
) {

    /**
     * Width of a monospace space at the text view's text size, used as the base size
     * for the bullets.
     */
    private val bulletWidth = getMaximumNumberBulletWidth()

    /**
     * Returns a measured width in pixels, not a font size.
     */
    override fun getBaseTextSize(): Float {
        return bulletWidth
    }

    override fun applyMarkup(
        index: Int, spannable: Spannable, uiComponent: ParagraphComponent
    ): MarkupItem {
        // The cast throws ClassCastException for any other ParagraphComponent.
        uiComponent as OrderedListUiComponent
        // Numbering is one-based: index 11 gives "12.", and with maxNumberLength 2 the bullet is
        // sized for 3 characters, so "9." and "12." share one width.
        return StringBulletMarkup(
            start = 0,
            end = spannable.length,
            text = "${index + 1}.",
            // +1 due to ".", e.g.: 1.,12.,9.
            maxTextLength = uiComponent.maxNumberLength + 1
        )
    }

    /**
     * Temporarily switches the shared paint to monospace to measure one space, then restores its
     * size and typeface so the text view keeps drawing as before.
     */
    private fun getMaximumNumberBulletWidth(): Float {
        val text = " "
        val textPaint = textView.paint

        val initialTextSize = textView.textSize
        val initialTypeface = textPaint.typeface
        val initialNumbersTextSize = textPaint.textSize

        textPaint.typeface = Typeface.MONOSPACE
        textPaint.textSize = initialTextSize
        val bulletTextMaxLength = textPaint.measureText(text)

        textPaint.textSize = initialNumbersTextSize
        textPaint.typeface = initialTypeface
        return bulletTextMaxLength
    }

    companion object :
        SpannableViewHolderFactory() {

        override fun createViewHolder(viewBinding: ViewBinding2): BaseUiComponentViewHolder<*, *> {
            // The generic factory path enables the movement method and ignores link clicks.
            return create(
                viewBinding as SpannableViewBinding,
                MovementMethodState.ON,
                NoOpLinkClickHandler
            )
        }

        fun create(
            viewBinding: SpannableViewBinding,
            movementMethod: MovementMethodState,
            linkClickHandler: LinkClickHandler
        ): OrderedListViewHolder {
            return OrderedListViewHolder(viewBinding, movementMethod, linkClickHandler)
        }

        /**
         * Used by SpannableViewHolderFactory with a caller-supplied link handler; the movement
         * method stays on.
         */
        override fun createHolder(
            viewBinding: TextBinding, linkClickHandler: LinkClickHandler
        ): LinkTextViewHolder<*, *> {
            return OrderedListViewHolder(
                viewBinding as SpannableViewBinding, MovementMethodState.ON, linkClickHandler
            )
        }
    }

}
