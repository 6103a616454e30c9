package app.provider.data

import android.content.Context
import app.ui.base.ScreenInfo

/**
 * Holds a [Context] together with a [ScreenInfo].
 *
 * @property context The context.
 * @property services The [ScreenInfo].
 */
class AppComponents(
    @JvmField val context: Context,
    val services: ScreenInfo
)
