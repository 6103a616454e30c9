/*
 * Holds an Android Context together with a ScreenInfo kept under the name preferences.
 */
package app.deps

import android.content.Context
import app.ui.base.ScreenInfo

class AppDependencies(
  val context: Context,
  val preferences: ScreenInfo,
)
