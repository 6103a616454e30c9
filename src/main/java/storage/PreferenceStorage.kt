/*
 * The preference storage that app.di5.ModuleProvider builds from the app's context.
 */
package storage

import android.content.Context

class PreferenceStorage(val context: Context)
