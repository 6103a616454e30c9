/*
 * Part of the API stand-in (see ApiServer): file uploads. POST /api/1.0/s3/upload-file takes a
 * multipart form whose "file" part is kept under a new path of the user's, and answers the URL it
 * now has on this server.
 */
package server

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object Uploads {
    fun upload(exchange: Exchange): Reply {
        val boundary = exchange.header("content-type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) return Reply.error(400, "Not a multipart upload")
        // ISO-8859-1 keeps one char per byte, so the file's bytes come back unchanged
        val body = String(exchange.bytes, Charsets.ISO_8859_1)
        val part = body.split("--$boundary").firstOrNull { it.contains("name=\"file\"") }
            ?: return Reply.error(400, "No file")
        val name = Regex("filename=\"([^\"]*)\"").find(part)?.groupValues?.get(1)?.substringAfterLast('/')
        if (name.isNullOrEmpty()) return Reply.error(400, "No file name")
        val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        val path = "/uploads/${exchange.requireUser().uid}/${System.nanoTime()}/$name"
        exchange.state.uploads[path] = content.toByteArray(Charsets.ISO_8859_1)
        return Reply.ok(buildJsonObject { put("url", "http://${exchange.header("host")}$path") })
    }
}
