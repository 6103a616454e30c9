/*
 * Builds a screen's view model from the provider it is given, in the shape of a merged Dagger
 * factory keyed by an integer. Key 3: MediaPreviewImageViewModel from the application context.
 */
package bindings

import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.internal.Factory
import javax.inject.Provider
import media.preview.listeners.MediaPreviewImageViewModel

class ViewModelBindingProvider(private val provider: Provider<*>, private val key: Int) : Factory<ViewModel> {
    override fun get(): ViewModel = MediaPreviewImageViewModel(provider.get() as Context)
}
