/*
 * Contract for refreshing, activating and reading user config; the getters return lists derived
 * from the most recent refresh.
 */
package app.userconfig2

import com.valbeto.libraries.core.userConfig.data.Config

interface UserConfigProvider {
    suspend fun refresh(threshold: Int, hardRefreshRequestViaVM: Boolean, onRefreshed: () -> Unit)
    fun getTweaks(): ArrayList<Config.TweakDTO>
    suspend fun activate()
    fun getHeaders(): ArrayList<Config.Header>
    fun getFlags(): ArrayList<Config.Flag>
}
