/*
 * Holds one ScreenInfo, fixed at construction, for code that takes this holder.
 */
package app.provider

import app.ui.base.ScreenInfo

class ScreenInfoHolder(
    val screenInfo: ScreenInfo,
)
