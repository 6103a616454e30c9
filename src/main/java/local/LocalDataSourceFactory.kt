/*
 * The onboarding controller's local country source over the city table (see onboarddi.OnBoardModule).
 */
package local

import app.city.CityDataDao
import app.injection.OnBoardLocalDataSource
import javax.inject.Provider

class LocalDataSourceFactory(private val cityDataDao: Provider<CityDataDao>, private val index: Int) : Provider<Any> {
    override fun get(): Any = when (index) {
        8 -> OnBoardLocalDataSource(cityDataDao.get())
        else -> throw AssertionError(index)
    }
}
