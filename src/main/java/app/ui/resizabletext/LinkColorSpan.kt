/*
 * Base for clickable spans drawn underlined in the theme's link color; updateDrawState is final,
 * so subclasses supply only onClick.
 */
package app.ui.resizabletext

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import app.util.AppUtils

abstract class LinkColorSpan(private val context: Context) : ClickableSpan() {
    final override fun updateDrawState(textPaint: TextPaint) = with(textPaint) {
        isUnderlineText = true
        color = AppUtils.resolveThemeColor(android.R.attr.textColorLink, context)
    }
}
