/*
 * Stores a server list of states and cities in the local location store and records the chosen
 * locations for tracking. saveUserStateAndCity splits the entries by section into state and city
 * entities and stores the display order of every entry. It then either resets or adds to the
 * location tables, depending on isReset.
 */
package app.usersync.repository

import app.category.CategoryRepository
import cityselection.LocationCommonLocalDatasource as LocationCommonLocalDataSource
import com.valbeto.libraries.appcoredatabase.city.CityDataEntity
import com.valbeto.libraries.appcoredatabase.city.RajyaCityOrderEntity
import com.valbeto.libraries.appcoredatabase.city.RajyaDataEntity
import com.valbeto.libraries.usersync.data.model.UserCityDTO
import deviceinfo.DeviceInfoDataSource
import kotlinx.coroutines.CoroutineDispatcher
import onboard.data.OnboardLocalDataSource
import telemetry.UserSyncTelemetry
import tracking.TrackingFacade
import usersync.UserSyncClient

class UserPreferenceSyncRepository(
    val ioDispatcher: CoroutineDispatcher,
    val userSyncRemoteDataSource: UserSyncClient,
    val userSyncCategoryLocalDataSource: CategoryRepository,
    val locationCommonLocalDatasource: LocationCommonLocalDataSource,
    val userSession: DeviceInfoDataSource,
    val onboardingLocalDataSource: OnboardLocalDataSource,
    private val userSyncTelemetry: UserSyncTelemetry,
) {
    suspend fun saveUserStateAndCity(
        stateAndCityList: List<UserCityDTO>?,
        isReset: Boolean = false,
    ) {
        // A null list writes and tracks nothing; an empty list still runs every step, with empty
        // lists.
        if (stateAndCityList == null) {
            return
        }
        val cityList = mutableListOf<CityDataEntity>()
        val rajayList = mutableListOf<RajyaDataEntity>()
        // Section 1 entries are states, all others are cities
        stateAndCityList.map {
            // Example: for entries [id 5 section 1, id 9 section 2], id 5 goes into rajayList and
            // id 9 into cityList.
            if (it.section == 1) {
                rajayList.add(
                    RajyaDataEntity(
                        it.id,
                        it.dispName,
                        it.engName,
                        it.section,
                        it.selected,
                        it.selected,
                        it.cityCount,
                    ),
                )
            } else {
                cityList.add(
                    CityDataEntity(
                        it.id,
                        it.dispName,
                        it.engName,
                        it.section,
                        it.selected,
                        it.selected,
                        it.stateId,
                        it.stateName,
                    ),
                )
            }
        }
        // The order covers states and cities together, in input order, so the example yields rows
        // for 5 and then 9.
        val order = stateAndCityList.map {
            RajyaCityOrderEntity(
                it.section, it.id,
                it.dispName,
            )
        }
        locationCommonLocalDatasource.rajyaCityOrderDao.insertOrder(order)
        // isReset chooses resetAndUpdateCityRajyaDataList over a plain insert; both receive the
        // same two lists.
        if (isReset) {
            locationCommonLocalDatasource.resetAndUpdateCityRajyaDataList(
                cityList,
                rajayList,
            )
        } else {
            locationCommonLocalDatasource.insertCityRajyaDataList(cityList, rajayList)
        }
        // The English names of all entries, states and cities alike, are sent as one list under
        // the Profile Location property.
        val locationname =
            stateAndCityList.map {
                it.engName
            }
        TrackingFacade.trackWithDefaults(
            listPropsMap = mapOf("Profile Location" to locationname),
        )
    }

    // The selections and the sign-in sync that SyncUserPreferenceUseCase reads through the repository
    suspend fun selectedStateAndCitiesId(): List<Long> = SelectedStateAndCitiesIdFetch(this)().orEmpty()

    suspend fun selectedCategories(): List<Long> = SelectedCategoriesFetch(this)()

    fun syncLastDeviceRequest(request: com.valbeto.libraries.usersync.data.model.UserSyncRequestDTO) =
        SyncLastDevicePreferences(this, request)
}
