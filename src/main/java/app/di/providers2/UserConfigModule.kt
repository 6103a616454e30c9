/*
 * The user-config module that the merged factories of this package take for their user-config
 * bindings; it holds the application, from which ValueFactory 0 builds the sticky notification scheduler.
 */
package app.di.providers2

import android.app.Application

class UserConfigModule(@JvmField val application: Application)
