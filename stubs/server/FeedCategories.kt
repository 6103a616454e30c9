/*
 * Part of the API stand-in (see ApiServer): the category tabs of the home feed
 * (com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.DradeLioAPIService),
 * from the data file feed-categories.json, in the order the feed shows them.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object FeedCategories {
    fun tabs(exchange: Exchange): Reply {
        val cats = exchange.state.data.cached(FILE) as JsonArray
        return Reply.ok(buildJsonObject {
            put("homeCount", cats.size.toString())
            put("cats", cats)
        })
    }

    private const val FILE = "feed-categories.json"
}
