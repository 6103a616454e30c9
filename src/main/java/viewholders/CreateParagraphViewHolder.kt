/*
 * A paragraph holder over a text view of the article header (title, author, location, time), which
 * draws its text and markups there and hands link taps to the handler.
 */
package viewholders

import android.view.View
import android.widget.TextView
import app.ui.render.LinkTextViewHolder
import app.ui.render.ParagraphViewHolder

fun createParagraphViewHolder(
    textView: TextView,
    itemView: View,
    linkClickHandler: LinkTextViewHolder.LinkClickHandler,
): ParagraphViewHolder =
    ParagraphViewHolder.create(ParagraphViewHolder.ViewBinding(itemView, textView), LinkTextViewHolder.MovementMethodState.ON, linkClickHandler)
