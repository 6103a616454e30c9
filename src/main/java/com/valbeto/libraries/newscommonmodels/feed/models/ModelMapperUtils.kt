/*
 * Turns raw JSON feed items into NewsFeedWithScreenInfo records. Required fields are read with
 * hard casts, and optional ones with safe casts and defaults. getNewsFeedWithScreenInfo stores the
 * whole item as a JSON string next to the extracted columns and tags it with the parcel's catId.
 * mapFeedResponseJsonToItemId pulls only the ids, in input order. The injected date formatter is
 * the only shared state.
 */
package com.valbeto.libraries.newscommonmodels.feed.models

import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedWithScreenInfo
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import app.date.DateFormatter
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.long
import app.storage.newsfeed.MetadataEntity

class ModelMapperUtils(private val dateFormatter: DateFormatter) {

    suspend fun getNewsFeedWithScreenInfo(
        jsObject: JsonObject,
        categoryInfoParcel: CategoryInfoParcel
    ): NewsFeedWithScreenInfo {
        // A missing or non-primitive "id" throws, and so does non-numeric content.
        val id = (jsObject["id"] as JsonPrimitive).content.toLong()
        val type = (jsObject["type"] as JsonPrimitive).content
        val templateId = (jsObject["templateId"] as? JsonPrimitive)?.content
        // Absent minimum version becomes -1L, so items without it are never filtered by version.
        val minAppVersion =
            (jsObject["minAppVersionAndroid"] as? JsonPrimitive)?.content?.toLong() ?: -1L
        // "data" must be an object, otherwise this cast throws.
        val dataJsObj = jsObject["data"] as JsonObject
        val storyId = (dataJsObj["storyId"] as? JsonPrimitive)?.content?.toLong()
        // Missing "shuffle" means false.
        val shuffle: Boolean = (jsObject["shuffle"] as? JsonPrimitive)?.boolean ?: false
        val metaDataJsObj = jsObject["metadata"] as? JsonObject
        // Metadata stays null when absent; otherwise each field is null independently.
        val metaDataEntity = metaDataJsObj?.let {
            MetadataEntity(
                sectionId = (it["sectionId"] as? JsonPrimitive)?.content,
                sectionCatId = (it["sectionCatId"] as? JsonPrimitive)?.content,
                sectionCatName = (it["sectionCatName"] as? JsonPrimitive)
                    ?.content,
                sectionCatListingUrl = (it["sectionCatListingUrl"] as? JsonPrimitive)
                    ?.content
            )
        }

        val dateHeader = (dataJsObj["modifiedTime"] as? JsonPrimitive)?.content
        // Both a missing time and an unparseable one give 0L.
        val modifiedTimeStamp: Long = dateHeader?.let {
            dateFormatter.parse(dateHeader)?.time ?: 0L
        } ?: 0L
        return NewsFeedWithScreenInfo(
            storyId = storyId,
            id = id,
            screenCatId = categoryInfoParcel.catId,
            type = type,
            data = jsObject.toString(),
            templateID = templateId,
            minAppVersion = minAppVersion,
            shuffle = shuffle,
            rank = 1,
            modifiedTimestamp = modifiedTimeStamp,
            metadata = metaDataEntity
        )
    }

    /**
     * A missing "id" throws, and so does a non-numeric one.
     */
    suspend fun mapFeedResponseJsonToItemId(feedResponseJson: List<JsonObject>): List<Long> =
        feedResponseJson.map { nf -> (nf["id"] as JsonPrimitive).long }
}
