/*
 * Reports a webFragmentBackButtonPressed telemetry event carrying whether the back press occurred,
 * as a Boolean.
 */
package app.webview2

class TrackBackButtonCallback(
    private val viewModel: WebViewModel,
    private val isBackPressed: Boolean) {

    fun track(){
        viewModel.webUISupportTelemetry.track(mapOf(
            "Tech Event Name" to "webFragmentBackButtonPressed",
            "Tech Property 1" to isBackPressed,
        ))
    }
}
