/*
 * Part of the API stand-in (see ApiServer): one request as the handlers see it (method, path, its
 * parameters, query, headers, JSON body, and the user whose access token came with it), and the
 * reply they give (a status and a JSON body).
 */
package server

import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class Exchange(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    private val headers: Map<String, String>,
    val body: JsonElement?,
    val state: ServerState,
) {
    var params: Map<String, String> = emptyMap()
    var user: User? = null
    /** The body as it came; a multipart body (a file upload) has no JSON body */
    var bytes: ByteArray = ByteArray(0)

    /** Header names are matched without regard to case */
    fun header(name: String): String? = headers[name.lowercase()]

    /** A string field of the JSON body */
    fun field(name: String): String? =
        ((body as? JsonObject)?.get(name) as? JsonPrimitive)?.takeIf { it.isString }?.content

    /** The user of a route that needs a token; the router has checked it */
    fun requireUser(): User = user!!

    companion object {
        fun from(http: HttpExchange, state: ServerState): Exchange {
            val bytes = http.requestBody.use { it.readBytes() }
            val text = bytes.toString(Charsets.UTF_8)
            val multipart = http.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("multipart/")
            val body = if (text.isBlank() || multipart) null else Json.parse(text)
            val query = http.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val name = it.substringBefore('=')
                URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
            val headers = http.requestHeaders.entries.associate { (name, values) -> name.lowercase() to values.first() }
            return Exchange(http.requestMethod, http.requestURI.path, query, headers, body, state).also { it.bytes = bytes }
        }
    }
}

class Reply(val status: Int, val body: JsonElement?) {
    companion object {
        fun ok(body: JsonElement?) = Reply(200, body)

        fun error(status: Int, message: String) = Reply(status, buildJsonObject {
            put("status", status)
            put("message", message)
        })
    }
}

/** The JSON dialect of the stand-in */
object Json {
    private val format = kotlinx.serialization.json.Json { ignoreUnknownKeys = true; isLenient = true }

    fun parse(text: String): JsonElement = format.parseToJsonElement(text)
}
