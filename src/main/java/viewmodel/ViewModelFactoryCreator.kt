/*
 * Builds, for a generated Dagger component, the provider of the app's ViewModelFactory over the
 * component's map of view-model providers (the map is read when the factory is first built).
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.di4.ViewModelFactory
import dagger.internal.Factory
import javax.inject.Provider

object ViewModelFactoryCreator {
    @JvmStatic
    fun create(creators: Provider<out Map<Class<out ViewModel>, Provider<ViewModel>>>): Factory<ViewModelFactory> =
        Factory { ViewModelFactory(creators.get()) }
}
