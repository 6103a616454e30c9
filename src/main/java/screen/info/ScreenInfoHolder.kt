package screen.info

import app.ui.base.ScreenInfo

/**
 * Wraps a [ScreenInfo] instance.
 *
 * @property screenInfo The wrapped [ScreenInfo].
 */
class ScreenInfoHolder(val screenInfo: ScreenInfo)
