/*
 * Binds a ContentComponent into one shared TextView by choosing one of three binders from its
 * runtime type. The binders are built once at construction. Unordered lists, ordered lists and
 * paragraphs each have their own binder, and any other type throws IllegalArgumentException. All
 * three write to the same textView, so the most recent bind decides what it shows.
 */
package app.ui.binding

import android.view.View
import android.widget.TextView
import app.ui.base.Binder2 as Binder
import app.ui.render.BulletListViewHolder
import app.ui.render.LinkTextViewHolder
import app.ui.render.OrderedListViewHolder
import app.ui.render.SpannableUiComponentViewHolder
import app.ui.render.createParagraphViewHolder
import app.uicomponents.ContentComponent
import com.valbeto.libraries.uicomponents.models.OrderedListUiComponent
import com.valbeto.libraries.uicomponents.models.ParagraphUiComponent
import com.valbeto.libraries.uicomponents.models.UnorderedListUiComponent

class TextComponentBinder(
    itemView: View,
    textView: TextView,
    linkClickHandler: LinkTextViewHolder.LinkClickHandler,
    movementMethodState: LinkTextViewHolder.MovementMethodState,
) : Binder<ContentComponent> {

    /**
     * Unlike the list binders, this one is public. createTextComponent takes the link handler
     * before the movement-method state, which is the reverse of the list factories' order.
     */
    val paragraphBinder = createParagraphViewHolder(
        itemView, textView,
        linkClickHandler,
        movementMethodState
    )

    /**
     * Each list binder gets its own SpannableViewBinding, though both wrap the same itemView and
     * textView.
     */
    private val unorderedListBinder = BulletListViewHolder.Companion.create(
        SpannableUiComponentViewHolder.SpannableViewBinding(itemView, textView),
        movementMethodState,
        linkClickHandler
    )

    private val orderedListBinder = OrderedListViewHolder.Companion.create(
        SpannableUiComponentViewHolder.SpannableViewBinding(itemView, textView),
        movementMethodState,
        linkClickHandler
    )

    override fun bind(data: ContentComponent) {
        (when (data) {
            is UnorderedListUiComponent -> unorderedListBinder
            is OrderedListUiComponent -> orderedListBinder
            is ParagraphUiComponent -> paragraphBinder
            else -> throw IllegalArgumentException("cannot handle $data")
        }).bind(data)
    }
}
