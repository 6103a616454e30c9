/*
 * The application module: the merged factory app.di5.MultiProvider wraps the application context of the context it holds.
 */
package app.di4

import android.content.Context

class ApplicationModule(@JvmField val appContext: Context)
