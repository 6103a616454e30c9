/*
 * Forwards the suggestion request to the API service and always leaves the upgraded-user flag at
 * false.
 */
package com.valbeto.features.newsfeed.feed.data.remotedatasource

import com.valbeto.libraries.cityselectioncommon.data.remote.CitySuggestionDTO

class CityRemoteDataSource(
  private val cityAPIService: CityAPIService
) {
  suspend fun getCitySuggestionList(): CitySuggestionDTO {
    return cityAPIService.getCitySuggestionList()
  }
}
