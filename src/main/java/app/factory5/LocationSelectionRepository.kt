/*
 * Groups the location-selection data sources behind one object whose public properties the
 * resource classes read directly. It also adds small helpers over the local DAOs for inserting
 * order rows, checking for a selected rajya and setting a city's onboarding flag.
 */
package app.factory5

import cityselection.LocationCommonLocalDatasource
import com.valbeto.libraries.appcoredatabase.city.RajyaCityOrderEntity
import com.valbeto.libraries.cityselectioncommon.data.remote.RajyaCityOrderDTO
import di.feature.LocationSelectionLocalDataSource
import app.locationselection.api.LocationSelectionApiHolder
import onboard.data.OnboardLocalDataSource

class LocationSelectionRepository(
    val locationSelectionLocalDataSource: LocationSelectionLocalDataSource,
    val onboardingLocalDataSource: OnboardLocalDataSource,
    val locationSelectionRemoteDataSource: LocationSelectionApiHolder,
    val locationCommonLocalDatasource: LocationCommonLocalDatasource,
) {
    val localDataSource get() = locationSelectionLocalDataSource
    val commonLocalDataSource get() = locationCommonLocalDatasource

    suspend fun clearAndInsertRajyaCityOrderList(list: List<RajyaCityOrderDTO>?) {
        // A null list leaves the table untouched, while an empty list is passed on as an empty
        // insert.
        if (list != null) {
            locationSelectionLocalDataSource.rajyaCityOrderDao.replaceOrderAll(list.map {
                RajyaCityOrderEntity(it.section, it.id, it.displayTabName)
            })
        }
    }

    suspend fun isAnyRajyaSelected(): Boolean {
        // Any count above zero means a selection exists, so a count of zero gives false.
        val countOfSelected = locationSelectionLocalDataSource.rajyaDataDao.countSelected()
        return countOfSelected > 0
    }

    suspend fun updateOnboardingFlag(cityId: Long, isOnboarding: Boolean) {
        locationSelectionLocalDataSource.cityDataDao.updateSelectionAndLocal(cityId, isOnboarding)
    }
}
