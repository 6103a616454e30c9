/*
 * Opens an in-app deep link from the given context (see tracking.NavigationHelper).
 */
package common

import android.content.Context
import app.deeplink6.Openable
import tracking.NavigationHelper

fun Openable.navigate(context: Context) = NavigationHelper.navigate(this, context)
