/*
 * The app's one holder of its remote-logging settings, made on the first enabled bugfenderEnabled
 * flag (BugfenderInitCoroutine): the log level (1 low, 2 normal, 3 high) and the modules that log,
 * read from the flag's JSON metadata with its Json.
 */
package app.bugfender

import android.content.Context
import kotlinx.serialization.json.Json

class BugfenderManager(val context: Context) {
    val json = Json { ignoreUnknownKeys = true }
    var logLevel: Int = 2
    var modules: List<String> = listOf("all")

    companion object {
        @Volatile
        var instance: BugfenderManager? = null
    }
}
