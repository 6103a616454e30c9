/*
 * Keeps long presses on an article's web components from reaching the WebView (no text selection or
 * link menu): it takes every long click.
 */
package app.ui.render

import android.view.View

class WebLongClickBlocker : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean = true
}
