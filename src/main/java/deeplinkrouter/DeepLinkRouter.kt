/*
 * Opens an in-app deep link from a screen: the Openable goes to MainActivity as the app's internal
 * deep-link intent, as NavigationHelper makes it.
 */
package deeplinkrouter

import android.content.Context
import app.deeplink6.Openable
import tracking.NavigationHelper

fun processDeepLinkAction(openable: Openable, context: Context) = NavigationHelper.navigate(openable, context)
