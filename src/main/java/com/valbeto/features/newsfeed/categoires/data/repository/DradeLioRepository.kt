/*
 * Supplies a parent's feed category tabs by pairing a network refresh with a stored list that is
 * reordered by user preferences and has one tab renamed from stored city/state display names.
 * getDradeLio wraps a NetworkBoundResource whose database side is the private
 * getDradeLioWithUserPreferences chain. That chain nests three flows: stored categories,
 * then user preferences, then city/state names. A new value from an outer flow cancels the work
 * begun for the previous one. Visit-time reads and writes go straight to the local category data
 * source.
 */
package com.valbeto.features.newsfeed.categoires.data.repository

import android.util.Log
import com.valbeto.features.newsfeed.categoires.data.datasource.localdatasource.CysaTraLocalDataSource
import com.valbeto.features.newsfeed.categoires.data.datasource.localdatasource.FeedCategoryLocalDataSource
import com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.FeedCategoryRemoteDataSource
import com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.dto.DradeLioResponseDto
import com.valbeto.libraries.appcoredatabase.dradelio.DradeLioEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import timber.log.Timber
import network.datasources.NetworkBoundResource
import app.network.result.Result

class DradeLioRepository(
    private val feedCategoryRemoteDataSource: FeedCategoryRemoteDataSource,
    private val feedCategoryLocalDataSource: FeedCategoryLocalDataSource,
    private val cysaTraLocalDataSource: CysaTraLocalDataSource,
    private val ioCoroutineDispatcher: CoroutineDispatcher,
) {

    fun getDradeLio(parent: String): Flow<Result<List<DradeLioEntity>>> =
        object : NetworkBoundResource<DradeLioResponseDto, List<DradeLioEntity>>() {
            override fun loadFromDb(): Flow<List<DradeLioEntity>> =
                getDradeLioWithUserPreferences(parent)

            // Always true, so every collection fetches from the network whatever the cached list
            // holds.
            override suspend fun shouldFetch(data: List<DradeLioEntity>?) = true

            override suspend fun fetchFromNetwork(): DradeLioResponseDto =
                feedCategoryRemoteDataSource.getDradeLio(parent)

            // The processed list is written to the same local source that loadFromDb reads for
            // this parent.
            override suspend fun saveCallResult(items: List<DradeLioEntity>) {
                feedCategoryLocalDataSource.clearAndInsertDradeLio(items, true)
            }

            // Each category in the response becomes one entity, keeping the response order.
            override suspend fun processResponse(response: DradeLioResponseDto): List<DradeLioEntity> =
                response.categories.map { it.toDradeLioEntity() }
        }.asFlow()

    /**
     * Runs on the caller's dispatcher, unlike getCategoryLastVisitedTime, which switches to the IO
     * dispatcher.
     */
    suspend fun updateLastVisitTime(categoryId: Long, visitTime: Long) {
        feedCategoryLocalDataSource.updateLastVisitTime(categoryId, visitTime)
    }

    private fun getDradeLioWithUserPreferences(parent: String): Flow<List<DradeLioEntity>> {
        // Because of flatMapLatest, each new stored list restarts the preference and naming
        // stages.
        return feedCategoryLocalDataSource.getDradeLio(parent)
            .flatMapLatest { dradeLioList ->
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "get-DradeLio Server Tab List-  flatMapLatest")
                }
                flow {
                    // The outer emit only happens through emitAll, so this flow keeps emitting for
                    // as long as preferences change and the stored list stays the same.
                    val dradeLioOderedResult = cysaTraLocalDataSource.getUserCategoryPreferences()
                        .mapLatest { userPreference ->
                            if (Timber.treeCount > 0) {
                                Timber.log(Log.VERBOSE, null as Throwable?, "getUser-Category-Preferences mapLatest")
                            }
                            val unfollowedCategories = mutableListOf<DradeLioEntity>()
                            val followedCategories = mutableListOf<DradeLioEntity>()
                            val followedGroupedCategories = mutableListOf<DradeLioEntity>()

                            // Ungrouped categories go last; grouped ones are split by user preference
                            dradeLioList.forEach { category ->
                                val categoryId = category.id
                                // For example, a category in the preferences with group 3 goes to
                                // followedCategories, one not in them with group 3 goes to
                                // followedGroupedCategories, and any category with group -1 goes
                                // to unfollowedCategories, whatever the preference.
                                if (categoryId in userPreference) {
                                    if (category.group == -1L) {
                                        unfollowedCategories.add(category)
                                    } else {
                                        followedCategories.add(category)
                                    }
                                } else {
                                    if (category.group == -1L) {
                                        unfollowedCategories.add(category)
                                    } else {
                                        followedGroupedCategories.add(category)
                                    }
                                }
                            }
                            // Each bucket keeps the stored order. For example, A (not preferred,
                            // group 2), B (preferred, group 2) and C (group -1) stored as C, B, A
                            // come out as A, B, C.
                            followedGroupedCategories + (followedCategories + unfollowedCategories)
                        }
                    emitAll(dradeLioOderedResult)
                }.flatMapLatest { dradeLioOderedList ->
                    flow {
                        // A second flatMapLatest is applied to each ordered list, so a preference
                        // change also restarts the collection of city/state names.
                        val dradeLioOderedWithTabNameChangeResult =
                            feedCategoryLocalDataSource.getCityStateDisplayNameList()
                                .mapLatest { cityDisplayNameList ->
                                    if (Timber.treeCount > 0) {
                                        Timber.log(Log.VERBOSE, null as Throwable?, "get-CityState-DisplayNameList - mapLatest")
                                    }
                                    // The city/state tab shows the first city's name and the count of the others
                                    if (cityDisplayNameList.isNotEmpty()) {
                                        // Keeps only the text before the first "(", or the whole
                                        // name if there is none. For example, the list "Abc(X)",
                                        // "Def", "Ghi" gives "Abc +2", and a single "Abc(X)" gives
                                        // "Abc".
                                        val firstCityDisplayName = cityDisplayNameList[0].split("(").first()
                                        val suffix = if (cityDisplayNameList.size > 1) {
                                            " +${cityDisplayNameList.size - 1}"
                                        } else {
                                            ""
                                        }
                                        val citySuffixDisplayName = firstCityDisplayName + suffix
                                        dradeLioOderedList.map {
                                            // The id is compared as its decimal string, so only
                                            // the category whose id is 12022 is rebuilt. Every
                                            // field is copied from the original except the third
                                            // constructor argument, which takes the combined city
                                            // name.
                                            if ("12022" == it.id.toString()) {
                                                DradeLioEntity(
                                                    it.id,
                                                    it.nameEn,
                                                    citySuffixDisplayName,
                                                    it.imageUrl,
                                                    it.meta,
                                                    it.parent,
                                                    it.group
                                                )
                                            } else {
                                                it
                                            }
                                        }
                                    } else {
                                        // With no stored city/state names, the ordered list passes
                                        // through unchanged.
                                        dradeLioOderedList
                                    }
                                }
                        emitAll(dradeLioOderedWithTabNameChangeResult)
                    }
                }
            }
    }

    /**
     * Switches to ioCoroutineDispatcher, so callers on any dispatcher can await the stored visit
     * time.
     */
    suspend fun getCategoryLastVisitedTime(catId: Long) =
        withContext(ioCoroutineDispatcher) {
            feedCategoryLocalDataSource.getCategoryLastVisitedTime(catId)
        }
}
