/*
 * Renders paragraph components as styled text with links. LinkTextViewHolder calls buildSpannable
 * with text properties, and MarkupSpanner applies every markup of the paragraph to its text. It
 * also calls hasHyperlinks, which reports whether any markup is a link. The companion inflates
 * item_spannable_ui_component, finds its text view, and builds holders with the movement method
 * on, using either a no-op or a caller-given link handler.
 */
package app.ui.render

import android.text.Spannable
import android.view.View
import android.widget.TextView
import app.markup.render.MarkupSpanner
import app.markup.render.TextProperties
import app.ui.render.BaseUiComponentViewHolder.ViewBinding2
import app.ui.render.LinkTextViewHolder.LinkClickHandler
import app.ui.render.LinkTextViewHolder.MovementMethodState
import app.ui.render.LinkTextViewHolder.TextBinding
import app.uicomponents.ContentComponent
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.markupprocessor.markup.models.HyperlinkMarkup
import com.valbeto.libraries.uicomponents.models.ParagraphUiComponent

class ParagraphViewHolder(
    viewBinding: ParagraphViewHolder.ViewBinding,
    movementMethod: MovementMethodState,
    linkClickHandler: LinkClickHandler
) : LinkTextViewHolder<ContentComponent, ParagraphViewHolder.ViewBinding>(viewBinding, movementMethod, linkClickHandler) {

    /**
     * One spanner per holder, reused on every bind.
     */
    private val spannableFactory = MarkupSpanner()

    override fun buildSpannable(
        uiComponent: ContentComponent, textProperties: TextProperties
    ): Spannable {
        // The cast throws ClassCastException for any other ContentComponent.
        uiComponent as ParagraphUiComponent
        return spannableFactory.applyAllMarkups(
            uiComponent.text, uiComponent.markups, textProperties
        )
    }

    override fun hasHyperlinks(uiComponent: ContentComponent): Boolean {
        uiComponent as ParagraphUiComponent
        // An empty markup list gives false.
        return uiComponent.markups.any { it is HyperlinkMarkup }
    }

    data class ViewBinding(
        override val itemView: View,
        override val textView: TextView,
    ) : TextBinding

    companion object :
        Factory(R.layout.item_spannable_ui_component) {

        override fun createBinding(view: View): ViewBinding {
            // The same id the layout uses for all spannable text components.
            val textView = view.findViewById<TextView>(R.id.text_based_ui_component_text)
            return ViewBinding(view, textView)
        }

        override fun createViewHolder(viewBinding: ViewBinding2): BaseUiComponentViewHolder<*, *> {
            // The generic path ignores link clicks through NoOpLinkClickHandler.
            return create(
                viewBinding as ViewBinding,
                MovementMethodState.ON,
                NoOpLinkClickHandler
            )
        }

        fun create(
            viewBinding: ViewBinding,
            movementMethod: MovementMethodState,
            linkClickHandler: LinkClickHandler
        ): ParagraphViewHolder {
            return ParagraphViewHolder(viewBinding, movementMethod, linkClickHandler)
        }

        /**
         * Called by the base Factory when a specific link handler must be wired in.
         */
        override fun createHolder(
            viewBinding: TextBinding, linkClickHandler: LinkClickHandler
        ): LinkTextViewHolder<*, *> {
            return ParagraphViewHolder(
                viewBinding as ViewBinding, MovementMethodState.ON, linkClickHandler
            )
        }

    }
}
