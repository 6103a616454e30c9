/*
 * The settings store that app.di5.ModuleProvider builds from the app's context.
 */
package settings

import android.content.Context

class SettingsStore(val context: Context)
