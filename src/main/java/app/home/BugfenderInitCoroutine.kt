/*
 * Reads the auth user id, then walks every config flag. For an enabled bugfenderEnabled flag it
 * gets or lazily creates the shared BugfenderManager instance. It then sets the manager's log
 * level and modules from the flag's JSON metadata, or to defaults when there is none.
 */
package app.home

import app.bugfender.BugfenderManager
import app.support2.InitGuard
import app.guard.KeyValueEntry
import app.update.successDataOrNull
import com.valbeto.libraries.core.userConfig.data.BugfenderMetadata
import timber.log.Timber

internal suspend fun bugfenderInitCoroutine(viewModel: HomeViewModel) {
    val userId =
        viewModel.getAuthIdUseCase(Unit).successDataOrNull()
    // Flags with any other name, or a false value, are only logged.
    viewModel.configProvider.getFlags().forEach { feature ->
        if (Timber.treeCount > 0) {
            Timber.log(
                2,
                null as Throwable?,
                "flag.name ${feature.name} flag.value ${feature.value} time: ${System.currentTimeMillis() / 1000}"
            )
        }
        //only bugfender is enabled check
        if (feature.name == "bugfenderEnabled" && feature.value) {
            val context = viewModel.appContext.applicationContext
            // Double-checked creation: the unlocked read skips the lock once an instance exists,
            // and the second read inside the lock keeps two racing callers from each creating a
            // manager.
            val bugfender = BugfenderManager.instance
                ?: synchronized(BugfenderManager::class.java) {
                    BugfenderManager.instance
                        ?: BugfenderManager(context).also { BugfenderManager.instance = it }
                }
            if (Timber.treeCount > 0) {
                Timber.log(
                    2,
                    null as Throwable?,
                    "Bugfender -> setUserId()-> $userId"
                )
            }
            if (userId != null && InitGuard.warnIfNotInitialized()) {
                InitGuard.setDeviceKeyValue(KeyValueEntry("DB-ID", userId))
            }
            val metadata = feature.metadata
            if (Timber.treeCount > 0) {
                Timber.log(
                    3,
                    null as Throwable?,
                    "Bugfender -> updateMetadata()-> $metadata"
                )
            }
            metadata?.also {
                val bugfenderMetadata =
                    bugfender.json.decodeFromString(BugfenderMetadata.serializer(), it)
                // Maps the level string to a number, for example "high" gives 3; any other string
                // falls back to 2, the same as "normal".
                bugfender.logLevel = when (bugfenderMetadata.level) {
                    "low" -> 1
                    "normal" -> 2
                    "high" -> 3
                    else -> 2
                }
                // A null modules list becomes listOf("all").
                bugfender.modules = bugfenderMetadata.modules ?: listOf("all")
            } ?: run {
                // Default to normal log level and all modules if metadata is not present
                bugfender.logLevel = 2
                bugfender.modules = listOf("all")
            }
        }
    }
}
