/*
 * Sends a webFragmentLoadUrlRequest2 telemetry event shaped like the fragment-opened event. A null
 * first property becomes "empty", the second passes through possibly null, and source fills the
 * third.
 */
package app.webview2

class TrackUrlLoadRequest(
        private val viewModel: WebViewModel,
        private val property1: String?,
        private val property2: String?,
        private val source: String
) {

    fun track() {
        viewModel.webUISupportTelemetry.track(mapOf(
                "Tech Event Name" to "webFragmentLoadUrlRequest2",
                "Tech Property 1" to (property1 ?: "empty"),
                "Tech Property 2" to property2,
                "Tech Property 3" to (source)
        ))

    }
}
