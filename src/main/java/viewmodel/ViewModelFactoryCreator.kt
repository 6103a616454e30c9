/*
 * The factory of a screen's ViewModelFactory over its map of view-model providers, as the screens'
 * Dagger components create it (ViewModelFactory_Factory under the name R8 gave it).
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.di4.ViewModelFactory
import javax.inject.Provider

object ViewModelFactoryCreator {
    @JvmStatic
    fun create(creators: Provider<Map<Class<out ViewModel>, Provider<ViewModel>>>): Provider<ViewModelFactory> =
        Provider { ViewModelFactory(creators.get()) }
}
