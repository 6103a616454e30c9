/*
 * Answers whether at least one city is selected, using the city DAO's count.
 */
package app.injection

import app.city.CityDataDao

class OnBoardLocalDataSource(private val cityDataDao: CityDataDao) {
    suspend fun isAnyCitySelected() = cityDataDao.countSelected() > 0
}
