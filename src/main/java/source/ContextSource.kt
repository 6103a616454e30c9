/*
 * A screen's module that hands its context to the merged factory app.di5.MultiProvider.
 */
package source

import android.content.Context

class ContextSource(@JvmField val context: Context)
