/*
 * Wraps an Android Context in a class that can be passed around.
 */
package app.context2

import android.content.Context

class AppContextHolder(val appContext: Context)
