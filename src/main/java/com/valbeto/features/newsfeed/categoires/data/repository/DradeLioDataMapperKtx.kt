/*
 * Converts feed categories and their visit times between the network DTO, the database entities
 * and the domain and UI models. A DTO becomes a DradeLioEntity with its meta kept only as a
 * string. Reading the entity back decodes that string into a Meta with the shared Json instance,
 * so meta travels through the database as text. Visit-time records are mapped field for field in
 * both directions.
 */
package com.valbeto.features.newsfeed.categoires.data.repository

import com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.dto.FeedCategoryDto
import com.valbeto.features.newsfeed.categoires.ui.models.FeedCategoryLastVisit
import com.valbeto.libraries.appcoredatabase.dradelio.DradeLioEntity
import com.valbeto.libraries.appcoredatabase.dradelio.FeedCategoryLastVisitedTimeEntity
import com.valbeto.libraries.newscommonmodels.data.Meta
import com.valbeto.libraries.newscommonmodels.models.FeedCategory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Lenient decoder: keys that Meta does not declare are skipped instead of failing the parse.
 */
private val json = Json {
    explicitNulls = true
    ignoreUnknownKeys = true
}

private fun <T> String.parseWith(kSerializer: KSerializer<T>) = json.decodeFromString(kSerializer, this@parseWith)

fun FeedCategoryDto.toDradeLioEntity(): DradeLioEntity {
    return DradeLioEntity(
        id = this@toDradeLioEntity.id,
        nameEn = this@toDradeLioEntity.nameEn,
        displayName = this@toDradeLioEntity.displayName,
        imageUrl = this@toDradeLioEntity.img,
        meta = this@toDradeLioEntity.meta?.toString(),
        parent = "",
        group = this@toDradeLioEntity.group,
    )
}

fun DradeLioEntity.toFeedCategory(): FeedCategory {
    // Any decode failure, such as malformed text, gives a null meta rather than an exception, so
    // one bad row does not break the whole category list.
    val metaObj = try {
        this@toFeedCategory.meta?.parseWith(Meta.serializer())
    } catch (ex: Exception) {
        null
    }
    return FeedCategory(
        id = this@toFeedCategory.id,
        nameEn = this@toFeedCategory.nameEn,
        displayName = this@toFeedCategory.displayName,
        imageUrl = this@toFeedCategory.imageUrl,
        meta = metaObj,
    )
}

fun FeedCategoryLastVisitedTimeEntity.toFeedCategoryLastVisit() =
    FeedCategoryLastVisit(catId, lastVisitTime, lastFetchSuccessTime)

fun FeedCategoryLastVisit.toFeedCategoryLastVisitedTimeEntity() =
    FeedCategoryLastVisitedTimeEntity(
        this@toFeedCategoryLastVisitedTimeEntity.catId,
        this@toFeedCategoryLastVisitedTimeEntity.lastVisitTime,
        this@toFeedCategoryLastVisitedTimeEntity.lastFetchSuccessTime
    )
