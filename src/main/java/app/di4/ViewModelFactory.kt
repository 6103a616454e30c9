/*
 * Creates ViewModels from a map of Providers keyed by class. The factory tries an exact key first
 * and then falls back to any registered class the requested type can be assigned from. A class
 * with no match fails before any Provider runs.
 */
package app.di4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(
    val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // First try direct match
        var creator: Provider<ViewModel>? = creators[modelClass]

        // If no direct match, try assignability
        if (creator == null) {
            for ((key, value) in creators) {
                // This matches a registered subclass of the requested type. When several match,
                // the map's iteration order picks the one used.
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }

        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }

        // Any exception from Provider.get is rethrown wrapped in a RuntimeException.
        return try {
            creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
