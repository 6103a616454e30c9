/*
 * Opens a tapped hyperlink through HyperlinkOpener, converting the markup with toHyperLink and
 * passing the ScreenInfo's current value. It calls requireActivity, so invoking it while the
 * fragment is detached throws.
 */
package bookmark.ui

import app.deeplink6.HyperlinkOpener
import app.ui.base.ScreenInfo
import com.valbeto.features.bookmark.ui.BookmarkFragment
import com.valbeto.libraries.markupprocessor.markup.models.HyperlinkMarkup
import com.valbeto.libraries.newscommonmodels.ktx.toHyperLink

class BookmarkLinkOpener(
    private val fragment: BookmarkFragment,
    private val onDismissCallback: ScreenInfo,
) : (HyperlinkMarkup) -> Unit {
    override fun invoke(markup: HyperlinkMarkup) {
        HyperlinkOpener.open(fragment.requireActivity(), markup.toHyperLink(), onDismissCallback.current)
    }
}
