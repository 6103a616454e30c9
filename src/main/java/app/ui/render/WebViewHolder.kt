/*
 * Base for holders that render a component's HTML in a WebView. Construction enables JavaScript
 * and blocks long clicks. bind passes the component to the subclass's renderContent only when it
 * differs from the last one rendered. The Factory inflates the shared web layout and runs
 * ResultUnwrapper.setupWebView on the WebView before any holder exists.
 */
package app.ui.render

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebView
import app.update.ResultUnwrapper
import app.uicomponents.FallbackComponent
import com.bhaskar.divyamarathi.R

@SuppressLint("SetJavaScriptEnabled")
abstract class WebViewHolder<UC : FallbackComponent>(
  viewBinding: ViewBinding,
) : BaseUiComponentViewHolder<UC, WebViewHolder.ViewBinding>(viewBinding) {

  /** The holder's views, as the HTML holder and its error listener read them */
  open val viewBinding: ViewBinding = viewBinding

  private val webView = viewBinding.webView
  private var lastComponent: FallbackComponent? = null

  init {
    webView.apply {
      setOnLongClickListener(WebLongClickBlocker())
      isLongClickable = false
      settings.javaScriptEnabled = true
    }
  }

  final override fun bind(uiComponent: UC) {
    // The comparison uses equals, so rebinding an equal component does not reload the page.
    if (uiComponent != lastComponent) {
      lastComponent = uiComponent
      renderContent(webView, uiComponent)
    }
  }

  abstract fun renderContent(webView: WebView, uiComponent: UC)

  data class ViewBinding(
    override val itemView: View,
    val webView: WebView,
  ) : ViewBinding2

  /**
   * @see [layout/item_web_ui_component.xml]
   */
  abstract class Factory<VH : WebViewHolder<*>> : ViewHolderFactory(R.layout.item_web_ui_component) {

    val layoutId: Int = R.layout.item_web_ui_component

    override fun createBinding(view: View): ViewBinding2 {
      return ViewBinding(
        view,
        view.findViewById<WebView>(R.id.web_ui_component_web_view).apply {
          ResultUnwrapper.setupWebView(this)
        },
      )
    }
  }

  companion object

}
