/*
 * Wraps what the given provider hands out into the repository a screen reads. Id 2 yields the
 * JobRepository over the app's default preferences that an AppPreferencesRepository holds.
 */
package wrapper

import apppreferences.AppPreferencesRepository
import job.data.JobRepository
import javax.inject.Provider
import prefs.AppPreferences

class WrappedProvider(private val provider: Provider<*>, private val id: Int) : Provider<Any> {
    override fun get(): Any = when (id) {
        2 -> JobRepository(AppPreferences((provider.get() as AppPreferencesRepository).appPreferences))
        else -> throw AssertionError(id)
    }
}
