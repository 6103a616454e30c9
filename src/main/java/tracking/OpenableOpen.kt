/*
 * Opens a deep-link action from a screen, as NavigationHelper does.
 */
package tracking

import android.content.Context
import app.deeplink6.Openable

fun Openable.open(context: Context) = NavigationHelper.open(this, context)
