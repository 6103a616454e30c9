/*
 * Fetches user config through GetUserConfigUseCase and stores each non-loading result in a cache
 * held in the companion, so every instance shares it. refreshInternal also forwards tweaks whose
 * keys start with "hyb" to the lazily obtained token and calls onRefreshed when the response has
 * flags. The getters only filter that cache, so before any refresh they return empty lists.
 */
package app.userconfig2

import android.content.Context
import android.util.Log
import appinfo.IApp
import timber.log.Timber
import app.network.result.Result
import app.update.unwrap
import app.userconfig.domain.ActivateUserConfigUseCase
import app.userconfig.domain.GetUserConfigParams
import app.userconfig.domain.GetUserConfigUseCase
import com.clevertap.android.sdk.product_config.CTProductConfigController
import com.valbeto.libraries.core.userConfig.data.Config
import com.valbeto.libraries.core.userConfig.data.UserConfigResponseDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.clevertap.android.sdk.CleverTapAPI

/**
 * Provides Application TweakConfigs with respect to Refresh, Fetch
 * Activate configs
 * */
class UserConfigProviderImpl(
    private val appContext: Context,
    private val getUserConfigUseCase: GetUserConfigUseCase,
    private val activateUserConfigUseCase: ActivateUserConfigUseCase,
    private val coroutineDispatcher: CoroutineDispatcher,
    appInfo: IApp<String, Int, Boolean, Float>,
) : UserConfigProvider {

    /**
     * Resolved the first time a response is cached; when it is null, the hybrid tweak map is not
     * forwarded.
     */
    private val token = lazy { CleverTapAPI.getDefaultInstance(appContext, null)?.productConfig() }
    private val appVersion = appInfo.getVersionCode()
    companion object {
        // Volatile makes a write made on the dispatcher's thread visible to getters called from
        // other threads.
        @Volatile
        private var cachedResponse: UserConfigResponseDTO? = null
    }

    override suspend fun refresh(threshold: Int, hardRefreshRequestViaVM: Boolean, onRefreshed: () -> Unit) {
        if (!hardRefreshRequestViaVM) {
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "UpdateUser-ConfigWorker refresh 1.2 : $threshold ")
            }
            // A soft refresh suspends until the flow has been fully collected, so onRefreshed has
            // already run, if it runs at all, when this returns.
            withContext(coroutineDispatcher) { refreshInternal(threshold, hardRefreshRequestViaVM, onRefreshed) }
        } else {
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "UpdateUser-ConfigWorker refresh 1.1 $threshold ")
            }
            // A hard refresh launches in a new scope and returns without waiting, and an empty
            // lambda is passed in place of the caller's onRefreshed.
            CoroutineScope(coroutineDispatcher).launch { refreshInternal(threshold, hardRefreshRequestViaVM) { } }
        }
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "UpdateUser-ConfigWorker refresh 2.1 : ")
        }
    }

    private suspend fun refreshInternal(
        threshold: Int,
        hardRefreshRequestViaVM: Boolean,
        onRefreshed: () -> Unit
    ) {
        getUserConfigUseCase(
            GetUserConfigParams(threshold, hardRefreshRequestViaVM)
        ).collect { result ->
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "UpdateUser-ConfigWorker refreshInternal 1 : result $result")
            }
            // Loading emissions leave the previous cache in place; any other result replaces it,
            // and a null unwrap clears it.
            if (result !is Result.Loading) {
                cachedResponse = result.unwrap() as UserConfigResponseDTO?

                // Accessing Hybrid Tweaks from cachedResponse
                cachedResponse?.let {
                    // With keys "hybA" and "srvB", only "hybA" goes into the map; for a repeated
                    // key, associateTo keeps the last value.
                    val hybridTweaks = it.tweaks.filter { tweak -> tweak.key.startsWith("hyb") }

                    val tweakMap = hybridTweaks.associateTo(HashMap<String, Any?>()) { config ->
                        Pair(config.key, config.value)
                    }
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.DEBUG, null as Throwable?, ":setupHybridTweakConfigs ::  $tweakMap")
                    }
                    val myToken = token.value
                    myToken?.setDefaults(tweakMap)
                    // The flags are not filtered here, so disabled flags alone still trigger
                    // onRefreshed.
                    if (it.flags.isNotEmpty()) onRefreshed()
                }
            }
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "UpdateUser-ConfigWorker  refreshInternal 2: $cachedResponse")
            }
        }
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "UpdateUser-ConfigWorker  refreshInternal 4: exit")
        }
    }

    override suspend fun activate() {
        activateUserConfigUseCase(Unit)
    }

    /**
     * Builds a new list on every call, holding only enabled, version-applicable tweaks whose keys
     * start with "srv" or "hyb".
     */
    override fun getTweaks(): ArrayList<Config.TweakDTO> {
        val iterable = cachedResponse?.tweaks ?: emptyList()
        return iterable.filterTo(ArrayList()) {
            it.enabled
                    && isApplicable(it)
                    && (it.key.startsWith("srv") || it.key.startsWith("hyb"))
        }
    }

    override fun getHeaders(): ArrayList<Config.Header> {
        val iterable = cachedResponse?.headers ?: emptyList()
        return iterable.filterTo(ArrayList()) {
            it.enabled
                    && isApplicable(it)
        }
    }

    /**
     * Flags are checked only for enabled; no version bound applies to them.
     */
    override fun getFlags(): ArrayList<Config.Flag> {
        val iterable = cachedResponse?.flags ?: emptyList()
        return iterable.filterTo(ArrayList()) { it.enabled }
    }

    /**
     * minVersion is inclusive and maxVersion is exclusive, and maxVersion <= 0 means there is no
     * upper bound; appVersion 120 with min 100 passes for max 0 or 130 but fails for max 120. Any
     * other Config type returns false.
     */
    private fun isApplicable(config: Config): Boolean =
        when (config) {
            is Config.Header -> (appVersion >= config.minVersion)
                    && (config.maxVersion <= 0
                    || appVersion < config.maxVersion)

            is Config.TweakDTO -> (appVersion >= config.minVersion)
                    && (config.maxVersion <= 0
                    || appVersion < config.maxVersion)

            else -> false
        }
}
