/*
 * Handles a retry tap by showing the web view with a shimmer loader, then reloading the page.
 */
package app.webview2

import app.network.result.NetworkState
import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource

@OptIn(ExperimentalTime::class)
internal class Button2ClickListener(private val fragment: WebViewFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.binding!!.viewFlipper.displayedChild = 1
        requireNotNull(fragment.stateLayout).bind(NetworkState.ShimmerLoadingState(false))
        fragment.binding!!.webView.reload()
        // Later requestRefresh calls hand this mark to the freshness use case.
        fragment.viewModel.lastRefreshMark = TimeSource.Monotonic.markNow()
    }
}
