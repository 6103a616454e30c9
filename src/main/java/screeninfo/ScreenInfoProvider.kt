/*
 * The media-preview video screen's ScreenInfo, from its module (key 1).
 */
package screeninfo

import app.categorygrid.ScreenModule
import app.ui.base.ScreenInfo
import dagger.internal.Factory

class ScreenInfoProvider(private val module: ScreenModule, private val key: Int) : Factory<ScreenInfo> {
    override fun get(): ScreenInfo = module.screenInfo
}
