/*
 * Opens an in-app deep link as the app's activity handles it.
 */
package navigator

import android.content.Context
import app.deeplink6.Openable
import tracking.NavigationHelper

fun Openable.openScreen(context: Context) = NavigationHelper.open(this, context)
