/*
 * The gallery graph's application context, taken from its module (key 7 in the graph).
 */
package providers

import android.content.Context
import dagger.internal.Factory
import injection.CarouselPreviewModule

class ContextProviderFactory(private val module: CarouselPreviewModule, private val key: Int) : Factory<Context> {
    override fun get(): Context = module.context
}
