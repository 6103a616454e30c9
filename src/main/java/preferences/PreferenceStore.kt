/*
 * The preference store that app.di5.ModuleProvider builds from the app's context.
 */
package preferences

import android.content.Context

class PreferenceStore(val context: Context)
