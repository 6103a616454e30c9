/*
 * Sends a click on the spanned text to the callback, passing the stored url.
 */
package app.text.spans

import android.text.style.ClickableSpan
import android.view.View

class UrlClickableSpan(
    private val url: String,
    private val onClickListener: (url: String)->Unit
) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClickListener.invoke(url)
    }
}
