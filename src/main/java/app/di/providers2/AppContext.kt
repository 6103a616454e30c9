/*
 * Holds the Application instance so it can be passed around as one value.
 */
package app.di.providers2

import android.app.Application

class AppContext(
    @JvmField val application: Application
)
