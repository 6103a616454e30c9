/*
 * Pairs a stored news detail entity with its activity counts.
 */
package com.valbeto.libraries.newscommonmodels.detail.data

import com.valbeto.libraries.appcoredatabase.newsdetail.NewsDetailEntity
import com.valbeto.libraries.appcoredatabase.socialscommons.ActivitiesCountsEntity

data class NewsDetailDataItem(
    val newsDetailEntity: NewsDetailEntity,
    val activityCounts: List<ActivitiesCountsEntity>
) {
    /**
     * Declared outside the constructor, so meta is excluded from equality and copy and starts as a
     * default Meta.
     */
    var meta = Meta()
}
