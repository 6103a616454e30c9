/*
 * Builds a single Spannable from a paragraph component for a link-aware text holder. MarkupSpanner
 * renders each paragraph with its own markups and adds a blank line before the next one. The
 * trailing newline then gets a relative-size markup. Finally the subclass's applyMarkup supplies
 * one markup per paragraph, which is applied over that paragraph before it is appended.
 * hasHyperlinks reports whether any paragraph carries a HyperlinkMarkup. The factory binds the
 * text view of the shared spannable layout.
 */
package app.ui.render

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import app.uicomponents.ContentComponent
import app.uicomponents.ParagraphComponent
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.markupprocessor.markup.models.HyperlinkMarkup
import com.valbeto.libraries.markupprocessor.markup.models.RelativeSizeMarkup
import app.markup.MarkupItem
import app.markup.render.MarkupSpanner
import app.markup.render.TextProperties
import app.ui.render.LinkTextViewHolder.LinkClickHandler
import app.ui.render.LinkTextViewHolder.MovementMethodState
import app.ui.render.LinkTextViewHolder.TextBinding
import app.ui.render.SpannableUiComponentViewHolder.SpannableViewBinding

abstract class SpannableUiComponentViewHolder<UC : ParagraphComponent>(
    viewBinding: SpannableViewBinding,
    movementMethodState: MovementMethodState,
    linkClickHandler: LinkClickHandler,
) : LinkTextViewHolder<ContentComponent, SpannableViewBinding>(viewBinding, movementMethodState, linkClickHandler) {

    /**
     * One spanner per holder, reused on every bind.
     */
    private val spanBuilder = MarkupSpanner()

    final override fun buildSpannable(
        uiComponent: ContentComponent,
        textProperties: TextProperties,
    ): Spannable {

        val spannableStringBuilder = SpannableStringBuilder()

        (uiComponent as UC).paragraphs
            .asSequence()
            .mapIndexed { index, paragraph ->
                // if last one add empty string else use \n\n
                val newlineString =
                    if (index == uiComponent.paragraphs.lastIndex) "" else "\n\n"
                // For paragraphs "A", "B" and "C", this yields "A\n\n", "B\n\n" and "C"; the last
                // paragraph gets no separator.
                spanBuilder.applyAllMarkups(paragraph.text + newlineString, paragraph.markups, textProperties)
            }
            // Apply relative sizing to a trailing newline.
            .map {
                // Only non-last paragraphs end in '\n'. For "A\n\n" (length 3), the markup covers
                // range 2..3, the final newline. An empty last paragraph gives "", lastOrNull is
                // null, and it passes through unchanged.
                if (it.lastOrNull()?.equals('\n') == true) {
                    val relSizeMarkup = RelativeSizeMarkup(it.length - 1, it.length)
                    spanBuilder.applyMarkup(it, relSizeMarkup, textProperties)
                } else {
                    it
                }
            }
            .forEachIndexed { index, paragraphsSpannable ->
                val paragraphMarkup = applyMarkup(index, paragraphsSpannable, uiComponent)
                // The subclass markup is applied to the already spanned paragraph, separator
                // included.
                val spannedText = spanBuilder.applyMarkup(paragraphsSpannable, paragraphMarkup, textProperties)
                spannableStringBuilder.append(spannedText)
            }

        return spannableStringBuilder
    }

    final override fun hasHyperlinks(uiComponent: ContentComponent): Boolean {
        // UC is erased, so this cast, like the one in buildSpannable, checks only against
        // ParagraphComponent.
        val paragraphMarkupItems = (uiComponent as UC).paragraphs
        val hyperlinks = paragraphMarkupItems.any { paragraph ->
            paragraph.markups.any { it is HyperlinkMarkup }
        }
        return hyperlinks
    }

    abstract fun applyMarkup(index: Int, paragraphSpannable: Spannable, uiComponent: UC): MarkupItem

    abstract class SpannableViewHolderFactory :
        Factory(R.layout.item_spannable_ui_component) {
        /**
         * Final, so subclasses only provide createViewHolder; the layout must contain
         * text_based_ui_component_text.
         */
        final override fun createBinding(view: View): SpannableViewBinding {
            val text = view.findViewById<TextView>(R.id.text_based_ui_component_text)
            return SpannableViewBinding(view, text)
        }
    }

    data class SpannableViewBinding(
        override val itemView: View,
        override val textView: TextView,
    ) : TextBinding
}
