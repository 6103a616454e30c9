/*
 * Sends a webFragmentOpened telemetry event with two optional properties and a source. A null
 * first property is reported as "empty", while the second may stay null.
 */
package app.webview2

class TrackWebFragmentOpened(
    private val viewModel: WebViewModel,
    private val property1: String?,
    private val property2: String?,
    private val source: String
) {

    fun track(){

        viewModel.webUISupportTelemetry.track(mapOf(
            "Tech Event Name" to "webFragmentOpened",
            "Tech Property 1" to (property1 ?: "empty"),
            "Tech Property 2" to property2,
            "Tech Property 3" to (source)
        ))
    }
}
