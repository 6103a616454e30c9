/*
 * The media-preview video screen's application context, from its module (key 2).
 */
package screencontext

import android.content.Context
import app.categorygrid.ScreenModule
import dagger.internal.Factory

class ScreenContextProvider(private val module: ScreenModule, private val key: Int) : Factory<Context> {
    override fun get(): Context = module.context
}
