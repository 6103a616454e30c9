/*
 * Converts between the network feed, stored rows and UI models. Each feed item is split into its
 * id, its type and the raw text of its data JSON for storage. That text is later decoded into a
 * StoryItemDTO and mapped to a NewsFeedParsedDataModel.
 */
package com.valbeto.features.newsfeed.grid.data

import com.valbeto.libraries.appcoredatabase.series.SubCatStoryEntity
import com.valbeto.libraries.newscommonmodels.feed.dto.ApiNewsFeedDTO
import com.valbeto.libraries.newscommonmodels.feed.dto.StoryItemDTO
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import com.valbeto.libraries.newscommonmodels.ktx.toNewsFeedParsedDataModel
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive

/**
 * One shared lenient parser is used for every decode, so unknown keys in stored data are skipped
 * instead of failing the decode.
 */
private val json = Json {
    ignoreUnknownKeys = true
    isLenient = true
}

fun SubCatStoryEntity.toNewsFeedParsedDataModel(): NewsFeedParsedDataModel {
    return json.decodeFromString(StoryItemDTO.serializer(), data).toNewsFeedParsedDataModel()
}

fun ApiNewsFeedDTO.toSubCatStoryEntities(catId: String): List<SubCatStoryEntity> {
    return this.feed.map { item ->
        val id = (item["id"] as JsonPrimitive).content
        val type = (item["type"] as JsonPrimitive).content
        SubCatStoryEntity(
            storyId = id,
            catId = catId,
            type = type,
            data = item["data"].toString(),
        )
    }
}
