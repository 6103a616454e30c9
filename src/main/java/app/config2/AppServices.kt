/*
 * Groups an Android Context with a ScreenInfo so the two travel together.
 */
package app.config2

import android.content.Context
import app.ui.base.ScreenInfo

class AppServices(
    @JvmField val context: Context,
    val config: ScreenInfo
) : explore.ExploreModule()
