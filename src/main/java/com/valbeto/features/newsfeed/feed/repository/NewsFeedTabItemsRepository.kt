/*
 * Reads the user's Rajya city selection from local location storage, either as a flow of selected
 * cities in order or as a suspending one-off check that any is selected.
 */
package com.valbeto.features.newsfeed.feed.repository

import cityselection.LocationCommonLocalDatasource

class NewsFeedTabItemsRepository(
    private val locationCommonLocalDatasource: LocationCommonLocalDatasource,
) {
    /**
     * Observes all selected and ordered cities for Rajya tabs.
     *
     * @return Flow emitting list of selected Rajya city items
     */
    val allSelectedRajyaCitesOrdered
        get() = locationCommonLocalDatasource.cityDataDao.getCityEntities()

    suspend fun isLocalCitiesSelected() = locationCommonLocalDatasource.isAnyCityRajyaSelected()
}
