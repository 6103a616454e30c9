/*
 * Stand-in for Branch's preinstall attribution internals that R8 merged into
 * app.analytics2.SdkUtils (applyPreinstallJson, loadPreinstallFromSystemProperty,
 * applyUtmPreinstall): the shared config with its store, the store of preinstall values kept in
 * the app's preferences, and the loader that reads a preinstall JSON file off the main thread.
 */
package branch

import android.content.Context
import android.util.Log
import app.analytics2.SdkUtils
import org.json.JSONObject
import java.io.File

class BranchConfig {
    @JvmField
    var preinstallStore = PreinstallStore()

    companion object {
        private val instance = BranchConfig()

        @JvmStatic
        fun getInstance(): BranchConfig = instance
    }
}

/**
 * Values written to [preinstall] are the ones read back by [getString]; [cache] holds the other
 * properties of the app's block.
 */
class PreinstallStore {
    @JvmField
    val preinstall = JSONObject()

    @JvmField
    val cache = JSONObject()

    fun getString(key: String): String = preinstall.optString(key)

    companion object {
        @JvmStatic
        fun getInstance(context: Context?): PreinstallStore = BranchConfig.getInstance().preinstallStore

        @JvmStatic
        fun log(message: String, error: Exception) {
            Log.w("BranchPreinstall", message, error)
        }
    }
}

/** Reads the JSON file at [path] and applies its block for this app to the config. */
class PreinstallLoader(
    private val path: String,
    private val config: BranchConfig,
    private val context: Context,
) : Runnable {
    override fun run() {
        try {
            SdkUtils.applyPreinstallJson(JSONObject(File(path).readText()), config, context)
        } catch (e: Exception) {
            PreinstallStore.log("Error reading the preinstall file", e)
        }
    }
}
