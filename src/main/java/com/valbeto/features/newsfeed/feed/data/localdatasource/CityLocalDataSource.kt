/*
 * Wraps the city DAOs for the feed: the suggestion list is replaced as a whole and observed as a
 * Flow, while the selected-city count is a one-shot read.
 */
package com.valbeto.features.newsfeed.feed.data.localdatasource

import app.city.CityDataDao
import app.city.CitySuggestionDao
import com.valbeto.libraries.appcoredatabase.city.CitySuggestionEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class CityLocalDataSource(
  private val cityDataDao: CityDataDao,
  private val citySuggestionDao: CitySuggestionDao,
  private val dispatcher: CoroutineDispatcher
) {

  suspend fun clearAndInsertCityDataList(list: List<CitySuggestionEntity>) {
    citySuggestionDao.clearAndInsertCityDataList(list)
  }

  fun getCitySuggestionList(): Flow<List<CitySuggestionEntity>> {
    return citySuggestionDao.observeCitySuggestions()
  }

  /**
   * Only this count query is moved onto the injected dispatcher; the two suggestion calls go to
   * the DAO without switching context.
   */
  suspend fun getSelectedCitiesCount(): Int {
    return withContext(dispatcher) {
      cityDataDao.countSelected()
    }
  }
}
