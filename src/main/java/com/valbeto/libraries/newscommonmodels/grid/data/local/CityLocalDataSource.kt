/*
 * Supplies the ids of selected cities from the city DAO, always passing it the fixed argument 50.
 */
package com.valbeto.libraries.newscommonmodels.grid.data.local

import app.city.CityDataDao

class CityLocalDataSource(private val cityDataDao: CityDataDao) {
    suspend fun getTopSelectedOrderedCitiesId(): List<Long> =
        cityDataDao.getSelectedLocationIds(50)
}
