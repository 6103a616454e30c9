/*
 * Part of the API stand-in (see ApiServer): POST /api/1.0/modify-share-url turns a shared web URL
 * into the deep-link data of the screen that shows it. A story page of the site (a path whose
 * last segment ends in "-<story id>", with or without ".html") opens the news detail of that story;
 * any other http(s) URL opens in a custom tab. The answer is {"link": {"uri": ..., "data": ...}},
 * the form DeepLinkUriSerializer reads.
 */
package server

import java.net.URI
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

object ShareUrls {
    private val STORY = Regex(".*-(\\d+)(\\.html)?")

    fun resolve(exchange: Exchange): Reply {
        val url = exchange.field("url")?.trim()
        val parsed = url?.let { runCatching { URI(it) }.getOrNull() }
        if (parsed == null || parsed.scheme !in setOf("http", "https") || parsed.host.isNullOrEmpty()) {
            return Reply.error(400, "url must be an http or https URL")
        }
        val storyId = parsed.path.orEmpty().trimEnd('/').substringAfterLast('/').let { STORY.matchEntire(it)?.groupValues?.get(1) }
        return Reply.ok(buildJsonObject {
            putJsonObject("link") {
                if (storyId != null) {
                    put("uri", "bhaskar://news/detail/")
                    putJsonObject("data") {
                        put("storyId", storyId)
                        put("sourceURL", url)
                    }
                } else {
                    put("uri", "bhaskar://web/customtab/")
                    putJsonObject("data") { put("url", url) }
                }
            }
        })
    }
}
