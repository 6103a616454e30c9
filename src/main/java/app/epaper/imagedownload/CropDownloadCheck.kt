/*
 * Asks the view model's current-time use case whether a crop or download action is allowed for an
 * edition page, and posts each emitted result to the view model's imageState as a one-shot Event.
 * The nested collector turns success into an EpaperEnableState with the action, message and
 * enabled flag. When the action is disabled it also sends an "Action Blocked" tracking event.
 * Errors are posted as Result.Error, and other result kinds post nothing.
 */
package app.epaper.imagedownload

import analytics.Analytics2
import app.config.CurrentTimeInfo
import app.epaper.domain.CurrentTimeRequestInfo
import app.network.result.Result
import event.Event
import kotlinx.coroutines.flow.FlowCollector
import tracking.TrackingFacade

class CropDownloadCheck(private val viewModel: EpaperEditionViewModel,private val action:String,private val editionId:Int,private val pageNumber:String?){
    suspend fun invoke(){
        // Without a published datetime no request can be built, so invoke returns quietly and
        // imageState gets no event.
        val date = viewModel.publishedDatetime ?: return
        // A null page number goes into the request as an empty string, but the collector keeps the
        // nullable value for tracking.
        viewModel.currentTimeUseCase(CurrentTimeRequestInfo(editionCode = editionId, actionType = action, date = date, page = pageNumber?:"")).collect(CropDownloadCollector(viewModel, action, pageNumber, date))
    }

    class CropDownloadCollector(
        private val viewModel: EpaperEditionViewModel,
        private val action: String,
        private val pageNumber: String?,
        private val date: String
    ) : FlowCollector<Result<CurrentTimeInfo>> {
            override suspend fun emit(value: Result<CurrentTimeInfo>) {
                when (value) {
                    is Result.Success -> {
                        val enabled = value.data.enabled
                        // A missing message becomes an empty string, so EpaperEnableState always
                        // gets non-null text.
                        val message = value.data.msg ?: ""
                        viewModel.imageState.postValue(Event(Result.Success(EpaperEnableState(enabled, action, message))))
                        if (!enabled) {
                            // Only the action "download" is reported as "Download", and any other
                            // action string counts as "Crop". A content type of 2 is reported as
                            // "Magazine", and any other value, including null (which defaults to
                            // 1), is reported as "e-Paper".
                            TrackingFacade.trackEvent(
                                "Action Blocked",
                                mapOf(
                                    "Source" to "e-Paper Section",
                                    "Action" to if (action == "download") "Download" else "Crop",
                                    "Content Category" to "e-Paper",
                                    "Content Title" to (viewModel.contentTitle?:""),
                                    "Content Type" to if ((viewModel.contentType?:1) == 2) "Magazine" else "e-Paper",
                                    "Page Number" to pageNumber,
                                    "Published Datetime" to date
                                ),
                                Analytics2.trackingOptions
                            )
                        }
                    }

                    is Result.Error -> {
                    // Only the exception is forwarded, so observers must tell this case apart from
                    // an EpaperEnableState success.
                    viewModel.imageState.postValue(Event(Result.Error(value.exception)))
                }
                else -> {}
            }
        }
    }
}
