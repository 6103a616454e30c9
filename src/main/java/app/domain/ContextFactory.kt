/*
 * Keeps the application context that the app component is built with, for the code that has no
 * other way to it.
 */
package app.domain

import android.content.Context

object ContextFactory {
    @JvmStatic
    lateinit var context: Context
        private set

    @JvmStatic
    fun create(context: Context) {
        this.context = context.applicationContext
    }
}
