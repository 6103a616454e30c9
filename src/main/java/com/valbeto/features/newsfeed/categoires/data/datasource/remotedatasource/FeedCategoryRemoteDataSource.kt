/*
 * Fetches feed categories from the API service, logging the given apiSign beforehand.
 */
package com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource

import android.util.Log
import com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.dto.DradeLioResponseDto
import timber.log.Timber

class FeedCategoryRemoteDataSource(
    private val dradeLioAPIService: DradeLioAPIService
) {
    suspend fun getDradeLio(apiSign: String?): DradeLioResponseDto {
        // The count check skips building the log string when no logger is attached; apiSign itself
        // is never sent with the request.
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "$TAG $apiSign")
        }
        return dradeLioAPIService.getDradeLio()
    }

    private companion object {
        const val TAG = "FeedCategoryRemoteDataSource"
    }
}
