/*
 * Builds text rows through the paragraph, bulleted-list and numbered-list holder factories on a
 * themed parent, then reads the spanned text of each row's text view. Span kinds and ranges are
 * compared as (value, start to end) pairs. Link clicks are caught by the callback handed to each
 * factory. One test covers a markup that runs past the text, and one covers how list items are
 * joined and where each item's margin span starts.
 */
package app.ui.render

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.text.spans.BulletLeadingMarginSpan
import app.text.spans.MonospaceLeadingMarginSpan
import app.text.spans.UrlClickableSpan
import app.uicomponents.ContentComponent
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.markupprocessor.markup.models.BoldMarkup
import com.valbeto.libraries.markupprocessor.markup.models.ForegroundColorMarkup
import com.valbeto.libraries.markupprocessor.markup.models.HexColor
import com.valbeto.libraries.markupprocessor.markup.models.HyperlinkMarkup
import com.valbeto.libraries.markupprocessor.markup.models.ItalicMarkup
import com.valbeto.libraries.markupprocessor.markup.models.RelativeSizeMarkup
import com.valbeto.libraries.uicomponents.models.OrderedListUiComponent
import com.valbeto.libraries.uicomponents.models.ParagraphUiComponent
import com.valbeto.libraries.uicomponents.models.UnorderedListUiComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An article's text components as their holders show them: markups become spans, list items get their bullets */
@RunWith(RobolectricTestRunner::class)
class TextComponentViewHoldersTest {
    /**
     * The parent carries the app theme, so the holders' layouts inflate with it.
     */
    private val parent = FrameLayout(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))
    /**
     * Every markup the link callback receives, in click order.
     */
    private val clicked = mutableListOf<HyperlinkMarkup>()

    @Suppress("UNCHECKED_CAST")
    private fun show(factory: LinkTextViewHolder.Factory, component: ContentComponent): Spanned {
        // The callback appends each clicked markup to clicked. The unchecked cast lets bind take
        // any ContentComponent.
        val holder = factory.create(parent) { clicked += it } as LinkTextViewHolder<ContentComponent, *>
        holder.bind(component)
        return holder.itemView.findViewById<TextView>(R.id.text_based_ui_component_text).text as Spanned
    }

    /**
     * Each span of type T with its start and end, in the order getSpans returns them.
     */
    private inline fun <reified T> Spanned.spans() = getSpans(0, length, T::class.java).map { Triple(it, getSpanStart(it), getSpanEnd(it)) }

    @Test
    fun aParagraphsMarkupsBecomeSpansAndItsLinkIsHandedOn() {
        val link = HyperlinkMarkup(27, 31, "https://news.example/story/102")
        val text = show(ParagraphViewHolder, ParagraphUiComponent("Bold italic red bigger and link",
            listOf(BoldMarkup(0, 4), ItalicMarkup(5, 11), ForegroundColorMarkup(12, 15, HexColor("#FF0000")),
                RelativeSizeMarkup(16, 22, 1.5f), link)))

        // In "Bold italic red bigger and link", bold covers 0 to 4 ("Bold") and italic 5 to 11
        // ("italic"). Ends are exclusive, as in Spanned.
        assertEquals(listOf(Typeface.BOLD to (0 to 4), Typeface.ITALIC to (5 to 11)),
            text.spans<StyleSpan>().map { (span, start, end) -> span.style to (start to end) })
        assertEquals(listOf(Color.RED to (12 to 15)), text.spans<ForegroundColorSpan>().map { (span, start, end) -> span.foregroundColor to (start to end) })
        assertEquals(listOf(1.5f to (16 to 22)), text.spans<RelativeSizeSpan>().map { (span, start, end) -> span.sizeChange to (start to end) })

        // The link span covers 27 to 31, the word "link", and clicking it hands the very same
        // markup to the callback.
        val (linkSpan, start, end) = text.spans<UrlClickableSpan>().single()
        assertEquals(27 to 31, start to end)
        linkSpan.onClick(parent)
        assertEquals(listOf(link), clicked)
    }

    @Test
    fun aMarkupPastTheTextsEndLeavesTheParagraphShown() {
        // The italic range 8 to 12 lies past the five characters of "Short", yet the text is still
        // expected in full.
        val text = show(ParagraphViewHolder, ParagraphUiComponent("Short", listOf(BoldMarkup(0, 5), ItalicMarkup(8, 12))))
        assertEquals("Short", text.toString())
    }

    @Test
    fun eachListItemGetsItsBulletOrItsNumber() {
        val items = listOf(ParagraphUiComponent("Roads"), ParagraphUiComponent("Rail"), ParagraphUiComponent("Ports"))
        val bulleted = show(BulletListViewHolder, UnorderedListUiComponent(items.toMutableList()))
        // A blank line separates each pair of items, and there is one bullet margin span per item.
        assertEquals("Roads\n\nRail\n\nPorts", bulleted.toString())
        assertEquals(3, bulleted.spans<BulletLeadingMarginSpan>().size)

        val numbered = show(OrderedListViewHolder, OrderedListUiComponent(items))
        // Number spans start at 0, 7 and 13: "Roads" plus two newlines puts "Rail" at 7, and
        // "Rail" plus two more puts "Ports" at 13. The starts are sorted so the check doesn't rest
        // on the order getSpans returns.
        assertEquals(listOf(0, 7, 13), numbered.spans<MonospaceLeadingMarginSpan>().map { it.second }.sorted())
    }
}
