/*
 * Click callback that ignores its string argument and sets the held markup as the presenter's
 * hyperlink; markup that is not a HyperlinkMarkup makes the cast throw.
 */
package app.markup.handlers

import app.markup.MarkupItem
import app.markup.render.TextProperties
import com.valbeto.libraries.markupprocessor.markup.models.HyperlinkMarkup

class HyperlinkMarkupClickHandler(private val presenter: TextProperties, private val markup: MarkupItem) : (String) -> Unit{
    override fun invoke(p1: String) {
        presenter.setHyperlink(markup as HyperlinkMarkup)
    }
}
