/*
 * setResizableText with the toggle given as a lambda (the article header's carousel caption): the text
 * collapsed to maxLines with its read-more toggle, and a tap on the toggle handed to the lambda.
 */
package resizabletext

import android.view.View
import android.widget.TextView
import app.ui.resizabletext.setResizableText

fun TextView.setResizableTextDefaults(
    fullText: String,
    maxLines: Int,
    isCollapsed: Boolean,
    relayout: Boolean,
    onCarouselCaptionClick: (View) -> Unit,
) = setResizableText(fullText, maxLines, isCollapsed, relayout, toggleListener = View.OnClickListener(onCarouselCaptionClick))
