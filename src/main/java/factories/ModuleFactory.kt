/*
 * A binding of the video summary screen's network module: 10, the video feed's shared preferences
 * over the screen's context.
 */
package factories

import android.content.Context
import app.di.factories.VideoFeedSharedPref
import dagger.internal.Factory
import javax.inject.Provider
import network.NetworkModule

class ModuleFactory(
    val module: NetworkModule,
    private val context: Provider<Context>,
    private val key: Int,
) : Factory<Any> {
    override fun get(): Any = when (key) {
        10 -> VideoFeedSharedPref(context.get())
        else -> throw AssertionError(key)
    }
}
