/*
 * What the e-paper work hands to the merged factory app.di.providers2.DatabaseProvider: its context.
 */
package epaper.work

import android.content.Context

class EpaperWorkDependencies(@JvmField val context: Context)
