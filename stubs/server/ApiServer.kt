/*
 * Stand-in for the app's REST API, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers the paths the Retrofit interfaces declare. It works over the data files it ships
 * (stubs/server/data) and over what clients post, which it keeps in memory for the run. Routes.kt
 * is the one place that routes paths to handlers.
 *
 * The launcher and the tests start it and point the app at it through the system property
 * api.base.url (BASE_URL_PROPERTY), which holds the base URL that Retrofit takes.
 */
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class ApiServer(
    dataDir: File = File(System.getProperty(DATA_PROPERTY, "stubs/server/data")),
    /** How long an access token is good for after it is issued */
    accessTokenLifetimeMillis: Long = TimeUnit.HOURS.toMillis(1),
) {
    val state = ServerState(DataFiles(dataDir), accessTokenLifetimeMillis)
    private val imagesDir = File(dataDir, "images")
    private val router = Router(Routes.all)
    private var httpServer: HttpServer? = null
    private var executor: ExecutorService? = null

    /** The headers of each image request as it came (an e-paper page's pay token among them) */
    val imageRequests = java.util.concurrent.ConcurrentLinkedQueue<com.sun.net.httpserver.Headers>()

    /** http://127.0.0.1:port/ once started */
    lateinit var baseUrl: String
        private set

    /**
     * Starts on a free port of 127.0.0.1 and returns the base URL.
     */
    fun start(): String {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        val pool = Executors.newCachedThreadPool { runnable -> Thread(runnable, "api-server").apply { isDaemon = true } }
        server.executor = pool
        server.createContext("/") { exchange -> handle(exchange) }
        server.createContext(Images.PATH) { exchange -> imageRequests += exchange.requestHeaders; Images.serve(exchange, imagesDir) }
        server.createContext(Images.THUMB_PATH) { exchange -> imageRequests += exchange.requestHeaders; Images.serveThumb(exchange, imagesDir) }
        server.start()
        httpServer = server
        executor = pool
        baseUrl = "http://127.0.0.1:${server.address.port}/"
        return baseUrl
    }

    /**
     * Starts the server and points the app at it.
     */
    fun startForApp(): String = start().also { System.setProperty(BASE_URL_PROPERTY, it) }

    fun stop() {
        httpServer?.stop(0)
        executor?.shutdownNow()
        httpServer = null
        if (System.getProperty(BASE_URL_PROPERTY) == baseUrlOrNull()) System.clearProperty(BASE_URL_PROPERTY)
    }

    private fun baseUrlOrNull() = if (::baseUrl.isInitialized) baseUrl else null

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            router.dispatch(Exchange.from(exchange, state))
        } catch (e: Exception) {
            Reply.error(500, e.toString())
        }
        val bytes = reply.body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    companion object {
        /** The system property that holds the app's API base URL */
        const val BASE_URL_PROPERTY = "api.base.url"

        /** The system property that names the data folder, stubs/server/data by default */
        const val DATA_PROPERTY = "api.server.data"
    }
}
