/*
 * Fetches e-paper editions for one edition code from the network only, with no database caching.
 * It copies the status code, display message and editions into an EpaperResult.
 */
package app.epaper.repository

import app.epaper.result.EpaperResult
import com.valbeto.epaper.epapermain.data.remotedatasource.EpaperApiResponse
import network.datasources.NetworkOnlyResource

class EpaperBoundResource(private val dataSources: EpaperDataSources, private val editionCode: String) :
    NetworkOnlyResource<EpaperApiResponse, EpaperResult>() {
    override suspend fun fetchFromNetwork(): EpaperApiResponse {
        return dataSources.epaperRemoteDataSource.epaperApi.getEditions(editionCode)
    }

    override suspend fun processResponse(response: EpaperApiResponse): EpaperResult {
        return EpaperResult(response.statCode, response.displayMsg, response.list, response.reqDate)
    }
}
