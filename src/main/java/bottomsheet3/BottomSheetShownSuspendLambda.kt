/*
 * Records that the bottom sheet was shown by reporting its id to the shown use case, then sends an
 * "In-App Prompt Shown" telemetry event tagged with source and content.
 */
package bottomsheet3

internal class BottomSheetShownSuspendLambda(
    private val viewModel: BottomSheetViewModel,
    private val sourceName: String,
    private val contentId: String,
) {
    suspend operator fun invoke() {
        viewModel.bottomSheetShownUseCase.invoke(viewModel.bottomSheetDeeplinkData.bottomSheetId)

        // Telemetry runs only after the shown use case returns, so if that call throws, no event
        // is sent.
        val params =
            viewModel.bottomSheetTelemetry.buildParams(sourceName = sourceName, contentId = contentId)
        viewModel.bottomSheetTelemetry.trackEvent(
            "In-App Prompt Shown",
            params,
        )
    }
}
