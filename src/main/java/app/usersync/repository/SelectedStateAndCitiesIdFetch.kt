/*
 * Reads the selected state and city ids through the repository's city DAO, passing -1L; the result
 * may be null.
 */
package app.usersync.repository

class SelectedStateAndCitiesIdFetch(val repository: UserPreferenceSyncRepository) {
    suspend operator fun invoke(): SelectedStateAndCitiesIds? = repository.locationCommonLocalDatasource.cityDataDao
        .getSelectedLocationIds(-1L)
}
