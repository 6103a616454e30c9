/*
 * Part of the API stand-in (see ApiServer): the banners and widgets shown above a channel's news feed
 * (com.valbeto.features.newsfeed.feedheader.data.remote.FeedHeaderApiService), from the data file
 * banners-widgets.json, which holds each channel's header by its id. A channel that the file lacks
 * has no header: 404.
 */
package server

import kotlinx.serialization.json.JsonObject

object FeedHeaders {
    fun header(exchange: Exchange): Reply {
        val channel = exchange.params.getValue("channel")
        val header = (exchange.state.data.read(FILE) as JsonObject)[channel]
            ?: return Reply.error(404, "No banners or widgets for channel $channel")
        return Reply.ok(header)
    }

    private const val FILE = "banners-widgets.json"
}
