/*
 * A paragraph holder over a text view that a feed row already holds: the rows draw their title,
 * slug and category through it, with the row's link handler and movement-method setting.
 */
package app.ui.render

import android.view.View
import android.widget.TextView

fun createParagraphViewHolder(
    root: View,
    textView: TextView,
    linkClickHandler: LinkTextViewHolder.LinkClickHandler,
    movementMethodState: LinkTextViewHolder.MovementMethodState,
): ParagraphViewHolder =
    ParagraphViewHolder.create(ParagraphViewHolder.ViewBinding(root, textView), movementMethodState, linkClickHandler)

/** A paragraph holder over this text view of the row, with its links live (the widget's footer) */
fun TextView.createParagraphViewHolder(
    itemView: View,
    linkClickHandler: LinkTextViewHolder.LinkClickHandler,
): ParagraphViewHolder = createParagraphViewHolder(itemView, this, linkClickHandler, LinkTextViewHolder.MovementMethodState.ON)
