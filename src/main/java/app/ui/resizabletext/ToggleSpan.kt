/*
 * A clickable span that flips the collapsed state of its TextView. onClick calls the supplied
 * listener if there is one; otherwise it reruns setResizableText with the opposite state, which
 * rebuilds the text.
 */
package app.ui.resizabletext

import android.content.Context
import android.text.Spannable
import android.view.View
import android.widget.TextView

class ToggleSpan(
    private val listener: View.OnClickListener?,
    private val view: TextView,
    private val fullText: String,
    private val maxLines: Int,
    private val isCollapsed: Boolean,
    private val spannableTransform: (Spannable.() -> Spannable)?,
    context: Context
) : LinkColorSpan(context) {
    override fun onClick(widget: View) {
        listener?.onClick(widget) ?: view.setResizableText(
            fullText, maxLines, isCollapsed.not(), false, spannableTransform
        )
    }
}
