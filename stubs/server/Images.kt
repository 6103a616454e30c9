/*
 * Part of the API stand-in (see ApiServer): the image host. GET /images/{name} answers the image
 * file of that name from the data folder's images/ (stories, widgets and banners name them), with
 * the content type its extension gives; a name that no file has answers 404. GET
 * /thumb/{W}x{H}/images/{name}, the path that the app's image loader asks for its own host's
 * images at a size, answers that image scaled to W by H (a side given as 0 keeps the image's
 * proportions). Handlers turn a data file's image name into its full URL on this server with url().
 */
package server

import com.sun.net.httpserver.HttpExchange
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

object Images {
    const val PATH = "/images/"
    const val THUMB_PATH = "/thumb/"
    private val THUMB = Regex("/thumb/(\\d+)x(\\d+)/images/([^/]+)")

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

    fun serveThumb(http: HttpExchange, dir: File) {
        val match = THUMB.matchEntire(http.requestURI.path)
        val file = match?.let { File(dir, it.groupValues[3]) }
        val image = if (http.requestMethod == "GET" && file != null && file.isFile) ImageIO.read(file) else null
        val width = match?.groupValues?.get(1)?.toInt() ?: 0
        val height = match?.groupValues?.get(2)?.toInt() ?: 0
        if (image == null || width == 0 && height == 0) {
            http.sendResponseHeaders(404, -1)
        } else {
            val w = if (width > 0) width else maxOf(1, image.width * height / image.height)
            val h = if (height > 0) height else maxOf(1, image.height * width / image.width)
            val scaled = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
            for (y in 0 until h) for (x in 0 until w) scaled.setRGB(x, y, image.getRGB(x * image.width / w, y * image.height / h))
            val png = file!!.name.endsWith(".png")
            val bytes = ByteArrayOutputStream().also { ImageIO.write(scaled, if (png) "png" else "jpg", it) }.toByteArray()
            http.responseHeaders.add("Content-Type", if (png) "image/png" else "image/jpeg")
            http.sendResponseHeaders(200, bytes.size.toLong())
            http.responseBody.use { it.write(bytes) }
        }
        http.close()
    }

    /** The full URL of an image name of the data files, on the host the request came to */
    fun url(exchange: Exchange, name: String): String = "http://${exchange.header("host")}$PATH$name"
}
