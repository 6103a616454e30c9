/*
 * Builds view model factories by hand from Dagger's internal provider classes and checks what they
 * hand out. The first test checks the coroutine module's dispatchers and caches one view model in
 * a DoubleCheck while the other is made fresh on each get. It reads both through a
 * ViewModelProvider and through MapFactoryHelper. The second test checks how a factory matches a
 * requested class against the map's keys.
 */
package app.di4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di.providers2.ModelProvider
import app.di.providers2.NullCheckedProvider
import app.injection2.PlaceholderViewModel
import app.video.VideoAppSessionViewModel
import coroutines.CoroutinesModule
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.MapProviderFactory
import dagger.internal.SingleCheck
import data.remote.update.MapFactoryHelper
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.textscale.TextScaleState
import viewmodelfactory.ViewModelFactoryProvider

@RunWith(RobolectricTestRunner::class)
class ViewModelFactoryTest {

    /** Built the way the screens build their graph: module, providers, map, factory. */
    @Test
    fun aScreenGraphHandsItsViewModelsTheirDependencies() {
        val module = CoroutinesModule()
        // ModelProvider yields the IO dispatcher and NullCheckedProvider the Default one, the very
        // instances the module hands out.
        assertSame(Dispatchers.IO, ModelProvider(module).get())
        assertSame(Dispatchers.Default, NullCheckedProvider(module).get())

        val props = TextScaleState()
        // Sized for the two entries put next. build then gives a map from view model class to
        // provider.
        val providers = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(2)
        // DoubleCheck builds this view model once and returns it on every later get. The
        // placeholder's plain provider makes a new one each time.
        providers.put(VideoAppSessionViewModel::class.java, DoubleCheck.provider(Provider<ViewModel> { VideoAppSessionViewModel(props) }))
        providers.put(PlaceholderViewModel::class.java, Provider<ViewModel> { PlaceholderViewModel() })
        val factory = SingleCheck.provider(
            InstanceFactory.create(ViewModelFactoryProvider.newFactory(providers.build()))
        ).get() as ViewModelProvider.Factory
        val owner = ViewModelProvider(ViewModelStore(), factory)
        val first = owner[VideoAppSessionViewModel::class.java]
        // The ViewModelStore keeps the first instance under its class key, so the second lookup
        // returns that same object.
        assertSame(first, owner[VideoAppSessionViewModel::class.java])
        assertTrue(owner[PlaceholderViewModel::class.java] is PlaceholderViewModel)

        val viaHelper = MapFactoryHelper.create(providers.build()).get()
        assertTrue(viaHelper.create(PlaceholderViewModel::class.java) is PlaceholderViewModel)
    }

    @Test
    fun aRequestedBaseTypeIsServedByARegisteredSubclassAndAnUnknownClassFails() {
        val providers = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
        providers.put(PlaceholderViewModel::class.java, Provider<ViewModel> { PlaceholderViewModel() })
        val factory = ViewModelFactoryProvider.create(providers.build()).get()
        // ViewModel itself is not a key, yet the factory answers it with the registered
        // PlaceholderViewModel, a subclass. A class with no key and no registered subclass makes
        // create throw IllegalArgumentException.
        assertTrue(factory.create(ViewModel::class.java) is PlaceholderViewModel)
        val failure = runCatching { factory.create(VideoAppSessionViewModel::class.java) }.exceptionOrNull()
        assertTrue(failure is IllegalArgumentException)
    }
}
