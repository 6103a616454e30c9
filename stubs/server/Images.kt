/*
 * Part of the API stand-in (see ApiServer): the image host. GET /images/{name} answers the image
 * file of that name from the data folder's images/ (stories, widgets and banners name them), with
 * the content type its extension gives; a name that no file has answers 404. Handlers turn a data
 * file's image name into its full URL on this server with url().
 */
package server

import com.sun.net.httpserver.HttpExchange
import java.io.File

object Images {
    const val PATH = "/images/"

    fun serve(http: HttpExchange, dir: File) {
        val name = http.requestURI.path.removePrefix(PATH)
        val file = File(dir, name)
        if (http.requestMethod != "GET" || name.contains('/') || !file.isFile) {
            http.sendResponseHeaders(404, -1)
        } else {
            http.responseHeaders.add("Content-Type", if (name.endsWith(".png")) "image/png" else "image/jpeg")
            http.sendResponseHeaders(200, file.length())
            http.responseBody.use { out -> file.inputStream().use { it.copyTo(out) } }
        }
        http.close()
    }

    /** The full URL of an image name of the data files, on the host the request came to */
    fun url(exchange: Exchange, name: String): String = "http://${exchange.header("host")}$PATH$name"
}
