/*
 * Hands a screen's view model from the provider it is given to the view-model map, in the shape of
 * a merged Dagger factory keyed by an integer (key 5: the media-preview nudge's view model).
 */
package nudgefactory

import androidx.lifecycle.ViewModel
import dagger.internal.Factory
import javax.inject.Provider

class ViewModelSwitchProvider(private val provider: Provider<*>, private val key: Int) : Factory<ViewModel> {
    override fun get(): ViewModel = provider.get() as ViewModel
}
