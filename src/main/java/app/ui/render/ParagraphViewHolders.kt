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
