/*
 * Reports whether any local city is selected, using the stored count of selected cities.
 */
package com.valbeto.features.newsfeed.feed.repository

import com.valbeto.features.newsfeed.feed.data.localdatasource.CityLocalDataSource

class LocalCitySelectionRepository(
    private val cityLocalDataSource: CityLocalDataSource,
) {
    suspend fun isLocalCitiesSelected(): Boolean = cityLocalDataSource.getSelectedCitiesCount() > 0
}
