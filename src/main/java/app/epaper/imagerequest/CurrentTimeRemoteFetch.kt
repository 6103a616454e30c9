/*
 * Fetches the current-time DTO for one edition page from the epaper API, passing edition code,
 * action type, date and page in that order, and returns it as is.
 */
package app.epaper.imagerequest

import app.epaper.domain.CurrentTimeRequestInfo
import com.valbeto.epaper.epaperedition.data.remotedatasource.CurrentTimeDTO
import network.datasources.NetworkOnlyResource

class CurrentTimeRemoteFetch(
    private val repository: EpaperRepository,
    private val request: CurrentTimeRequestInfo,
) : NetworkOnlyResource<CurrentTimeDTO, CurrentTimeDTO>() {

    override suspend fun fetchFromNetwork(): CurrentTimeDTO {
        return repository.epaperRemoteDataSource.epaperEditionApi.fetchEditionState(
            request.editionCode,
            request.actionType,
            request.date,
            request.page,
        )
    }

    /**
     * No mapping is needed, so input and output share the CurrentTimeDTO type.
     */
    override suspend fun processResponse(response: CurrentTimeDTO): CurrentTimeDTO {
        return response
    }
}
