/*
 * The gallery graph's ScreenInfo, taken from its module (key 4 in the graph).
 */
package screens

import app.ui.base.ScreenInfo
import dagger.internal.Factory
import injection.CarouselPreviewModule

class ScreenInfoProviderFactory(private val module: CarouselPreviewModule, private val key: Int) : Factory<ScreenInfo> {
    override fun get(): ScreenInfo = module.screenInfo
}
