/*
 * The share helper that app.di5.ModuleProvider builds from the app's context.
 */
package app.share

import android.content.Context

class ShareHelper(val context: Context)
