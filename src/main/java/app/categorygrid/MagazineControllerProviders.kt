/*
 * The magazine router's graph inputs, as MagazineControllerFragment hands them on: the app
 * component and the IO dispatcher of the coroutines module.
 */
package app.categorygrid

import coroutines.CoroutinesModule
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

class ControllerAppComponentProvider(private val appComponent: app.component.AppComponent) : Provider<app.component.AppComponent> {
    override fun get() = appComponent
}

class ControllerCoroutinesProvider(private val coroutinesModule: CoroutinesModule) : Provider<CoroutineDispatcher> {
    override fun get() = coroutinesModule.providesIoDispatcher()
}
