/*
 * Opens an in-app deep link as the app's activity handles it; popUpToId, when given, is the
 * destination that the navigation pops back to first.
 */
package navigator

import android.content.Context
import app.deeplink6.Openable
import tracking.NavigationHelper

fun Openable.openScreen(context: Context, popUpToId: Int? = null) = NavigationHelper.open(this, context, popUpToId)
