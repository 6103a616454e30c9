/*
 * Declares the Retrofit endpoint for city suggestions; the suspend call returns the parsed
 * suggestion DTO.
 */
package com.valbeto.features.newsfeed.feed.data.remotedatasource

import androidx.annotation.WorkerThread
import com.valbeto.libraries.cityselectioncommon.data.remote.CitySuggestionDTO
import retrofit2.http.GET
import retrofit2.http.Header

interface CityAPIService {

  /**
   * When the caller leaves out the flag, the upgraded-user header is sent with the value false.
   */
  @GET(CITY_SUGGESTION_FETCH_URL)
  @WorkerThread
  suspend fun getCitySuggestionList(
    @Header(HEADER_UPGRADED_USER) isUpgradedUser: Boolean = false
  ): CitySuggestionDTO

  companion object {
    private const val HEADER_UPGRADED_USER = "upgraded-user"
    private const val CITY_SUGGESTION_FETCH_URL = "api/3.0/lists/location-suggestions"
  }
}
