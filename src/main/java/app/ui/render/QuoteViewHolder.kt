/*
 * Renders a quote component as styled text. MarkupSpanner turns the component's text and markups
 * into a Spannable, then LinkTextViewHolder puts it on the TextView. Because the movement method
 * is fixed to ON, hyperlink spans can receive taps. The companion inflates the quote layout and
 * builds either a holder whose link clicks go to the shared no-op handler or one that forwards
 * them to a caller's handler.
 */
package app.ui.render

import android.text.Spannable
import android.view.View
import android.widget.TextView
import app.markup.render.MarkupSpanner
import app.markup.render.TextProperties
import app.ui.render.LinkTextViewHolder.LinkClickHandler
import app.ui.render.LinkTextViewHolder.MovementMethodState
import app.ui.render.LinkTextViewHolder.TextBinding
import app.ui.render.BaseUiComponentViewHolder.ViewBinding2
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.markupprocessor.markup.models.HyperlinkMarkup
import com.valbeto.libraries.uicomponents.models.QuoteUiComponent

class QuoteViewHolder(
  viewBinding: ViewBinding,
  linkClickHandler: LinkClickHandler,
) : LinkTextViewHolder<QuoteUiComponent, QuoteViewHolder.ViewBinding>(
  viewBinding = viewBinding,
  movementMethodState = MovementMethodState.ON,
  linkClickHandler = linkClickHandler,
) {

  /**
   * One spanner per holder, reused on every bind.
   */
  private val spanner = MarkupSpanner()

  override fun buildSpannable(
    uiComponent: QuoteUiComponent,
    textProperties: TextProperties,
  ): Spannable {
    val markups = uiComponent.markups
    val text = uiComponent.text
    // All markups are applied in one pass over the component's text, and the result replaces the
    // TextView text in bind.
    return spanner.applyAllMarkups(
      text = text,
      markups = markups,
      textProperties = textProperties,
    )
  }

  override fun hasHyperlinks(uiComponent: QuoteUiComponent): Boolean {
    // The base class consults this only in AUTO mode; this holder is always ON, so the answer does
    // not change its behavior.
    return uiComponent.markups.any { it is HyperlinkMarkup }
  }

  /**
   * @see [layout/quote_item_spannable_ui_component.xml]
   */
  data class ViewBinding(
    override val itemView: View,
    override val textView: TextView,
  ) : TextBinding

  companion object : LinkTextViewHolder.Factory(
    layoutRes = R.layout.quote_item_spannable_ui_component,
  ) {
    override fun createBinding(view: View): ViewBinding2 {
      return ViewBinding(
        view,
        view.findViewById(R.id.text_based_ui_component_text),
      )
    }

    /**
     * No Operation for [HyperlinkMarkup] click
     */
    override fun createViewHolder(binding: ViewBinding2): BaseUiComponentViewHolder<*, *> {
      // This path is reached without a handler, so link clicks go to the shared no-op handler.
      return QuoteViewHolder(
        viewBinding = binding as ViewBinding,
        linkClickHandler = LinkTextViewHolder.NoOpLinkClickHandler,
      )
    }

    override fun createHolder(
      binding: TextBinding,
      clickHandler: LinkClickHandler,
    ): LinkTextViewHolder<*, *> {
      return QuoteViewHolder(
        viewBinding = binding as ViewBinding,
        linkClickHandler = clickHandler,
      )
    }
  }
}
