/*
 * The headless profile actions' graph (ProfileSettingsHeadlessFragment wires it by hand): the module
 * that holds the app context and the screen the action was opened from, and the coroutines
 * module's dispatchers.
 */
package app.categorygrid

import android.content.Context
import app.ui.base.ScreenInfo
import coroutines.CoroutinesModule
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

class ProfileSettingsModule(val context: Context, val screenInfo: ScreenInfo)

class CoroutinesModuleDispatcherFactory(private val module: CoroutinesModule) : Provider<CoroutineDispatcher> {
    override fun get(): CoroutineDispatcher = module.providesIoDispatcher()
}

class CoroutinesModuleScopeFactory(private val module: CoroutinesModule) : Provider<CoroutineDispatcher> {
    override fun get(): CoroutineDispatcher = module.providesDefaultDispatcher()
}
