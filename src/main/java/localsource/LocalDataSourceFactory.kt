/*
 * Builds the location store that the user sync writes states and cities into, over the city,
 * state and order DAOs.
 */
package localsource

import app.city.CityDataDao
import app.city.RajyaCityOrderDao
import app.city.RajyaDataDao
import cityselection.LocationCommonLocalDatasource
import javax.inject.Provider

class LocalDataSourceFactory(
    private val cityDataDao: Provider<CityDataDao>,
    private val rajyaDataDao: Provider<RajyaDataDao>,
    private val rajyaCityOrderDao: Provider<RajyaCityOrderDao>,
) : Provider<LocationCommonLocalDatasource> {
    override fun get() = LocationCommonLocalDatasource(cityDataDao.get(), rajyaDataDao.get(), rajyaCityOrderDao.get())

    companion object {
        fun create(cityDataDao: Provider<CityDataDao>, rajyaDataDao: Provider<RajyaDataDao>, rajyaCityOrderDao: Provider<RajyaCityOrderDao>) =
            LocalDataSourceFactory(cityDataDao, rajyaDataDao, rajyaCityOrderDao)
    }
}
