/*
 * Posts one page action, with its date and page wrapped in EpaperActionDto, to the epaper API for
 * an edition and action type, then reports the outcome as a Boolean.
 */
package app.epaper.imagerequest

import app.epaper.domain.CurrentTimeRequestInfo
import com.valbeto.epaper.epaperedition.data.remotedatasource.ApiSuccessResponse
import com.valbeto.epaper.epaperedition.data.remotedatasource.EpaperActionDto
import network.datasources.NetworkOnlyResource

class ActionRemoteSubmit(
    private val repository: EpaperRepository,
    private val request: CurrentTimeRequestInfo,
) : NetworkOnlyResource<Any, Any>() {

    override suspend fun fetchFromNetwork(): Any {
        return repository.epaperRemoteDataSource.epaperEditionApi.postEpaperAction(
            request.editionCode,
            request.actionType,
            EpaperActionDto(
                request.date,
                request.page,
            )
        )
    }

    override suspend fun processResponse(response: Any): Any {
        // The cast throws ClassCastException for any response other than ApiSuccessResponse. That
        // means true comes back only for a success body, and any other result surfaces as an
        // exception.
        response as ApiSuccessResponse
        return true
    }
}
