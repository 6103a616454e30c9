/*
 * Bundles an Android Context with a ScreenInfo, exposed as repository.
 */
package di

import android.content.Context
import app.ui.base.ScreenInfo

class AppDependencies(
    val context: Context,
    val repository: ScreenInfo,
)
