/*
 * The magazine list's graph inputs, as MagazineFragment hands them on: its context module and the
 * context it gives, its stored magazines, the app component and the IO dispatcher.
 */
package app.categorygrid

import android.content.Context
import coroutines.CoroutinesModule
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import source.StorageSource

class MagazineContextModule(val context: Context)

class ContextModuleProvider(private val module: MagazineContextModule, private val kind: Int) : Provider<Context> {
    override fun get(): Context = when (kind) {
        0 -> module.context
        else -> throw AssertionError(kind)
    }
}

class StorageSourceProvider(private val source: StorageSource) : Provider<StorageSource> {
    override fun get() = source
}

class MagazineAppComponentProvider(private val appComponent: app.component.AppComponent) : Provider<app.component.AppComponent> {
    override fun get() = appComponent
}

class MagazineCoroutinesProvider(private val coroutinesModule: CoroutinesModule) : Provider<CoroutineDispatcher> {
    override fun get() = coroutinesModule.providesIoDispatcher()
}
