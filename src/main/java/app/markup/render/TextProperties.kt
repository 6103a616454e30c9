/*
 * Exposes the text size and maximum width to spans, and receives hyperlink markups.
 */
package app.markup.render

import com.valbeto.libraries.markupprocessor.markup.models.HyperlinkMarkup

interface TextProperties {
    fun getTextSize(): Float
    fun setHyperlink(hyperlink: HyperlinkMarkup)
    fun getMaxWidth(): Float
}
