/*
 * The module that gives the tracking component the application context and its default
 * preferences file.
 */
package appcontext

import android.content.Context
import android.content.SharedPreferences

class ContextModule(private val context: Context) {
    fun provideContext(): Context = context

    fun providePreferences(): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
