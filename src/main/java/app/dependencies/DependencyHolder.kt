/*
 * Exposes a ScreenInfo as dependency; the context argument isn't stored.
 */
package app.dependencies

import android.content.Context
import app.ui.base.ScreenInfo

class DependencyHolder(context: Context, @JvmField val dependency: ScreenInfo)
