/*
 * Forwards hyperlink taps from link text view holders to the adapter's onLinkClicked function,
 * passing the markup unchanged.
 */
package bookmark.ui

import app.ui.render.LinkTextViewHolder
import com.valbeto.libraries.markupprocessor.markup.models.HyperlinkMarkup

class AdapterLinkClickListener(
    private val adapter: BookmarkFeedAdapter,
) : LinkTextViewHolder.LinkClickHandler {
    override fun onLinkClicked(markup: HyperlinkMarkup) = adapter.onLinkClicked.invoke(markup)
}
