/*
 * The dependencies a screen hands to the merged factory app.di.providers2.ServiceProvider: its context.
 */
package app.categorygrid

import android.content.Context

class AppDependencies(@JvmField val context: Context)
