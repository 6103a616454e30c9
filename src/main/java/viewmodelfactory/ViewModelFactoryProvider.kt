/*
 * The factory of the screens' ViewModelFactory, in the shape of a generated Dagger factory: create
 * gives a Factory that builds the ViewModelFactory from the map of view-model providers when it is
 * asked for it; newInstance and newFactory build it at once. An instance is the provider of one
 * screen's view model from its component, chosen by key (7: the playback-speed sheet's).
 */
package viewmodelfactory

import androidx.lifecycle.ViewModel
import app.di4.ViewModelFactory
import app.video.VideoAppSessionViewModel
import component.VideoSpeedComponent
import dagger.internal.Factory
import javax.inject.Provider

class ViewModelFactoryProvider(private val component: Any, private val key: Int) : Factory<ViewModel> {
    override fun get(): ViewModel =
        VideoAppSessionViewModel((component as VideoSpeedComponent).coreComponent.textScaleState())

    companion object {
        @JvmStatic
        fun create(creators: Provider<out Map<Class<out ViewModel>, Provider<ViewModel>>>): Factory<ViewModelFactory> =
            Factory { newInstance(creators) }

        @JvmStatic
        fun newInstance(creators: Provider<out Map<Class<out ViewModel>, Provider<ViewModel>>>): ViewModelFactory =
            ViewModelFactory(creators.get())

        @JvmStatic
        fun newFactory(creators: Provider<out Map<Class<out ViewModel>, Provider<ViewModel>>>): ViewModelFactory =
            newInstance(creators)
    }
}
