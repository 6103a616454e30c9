/*
 * The magazine screens' view models from their graphs (kind 3: the magazine router's, over its
 * login status check), and their factory from the map of view-model providers.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.di4.ViewModelFactory
import app.magazine.ui.MagazineControllerViewModel
import dagger.internal.Factory
import epaper.ftue.LoginStatusUsecase
import javax.inject.Provider
import viewmodelfactory.ViewModelFactoryProvider

class ScreenViewModelFactory(private val dependency: Provider<*>, private val kind: Int) : Provider<ViewModel> {
    override fun get(): ViewModel = when (kind) {
        3 -> MagazineControllerViewModel(dependency.get() as LoginStatusUsecase)
        else -> throw AssertionError(kind)
    }

    companion object {
        fun create(creators: Provider<out Map<Class<out ViewModel>, Provider<ViewModel>>>): Factory<ViewModelFactory> =
            ViewModelFactoryProvider.create(creators)
    }
}
