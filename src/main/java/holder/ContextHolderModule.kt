/*
 * A screen's module that hands its context to the merged factory app.di5.MultiProvider.
 */
package holder

import android.content.Context

class ContextHolderModule(@JvmField val context: Context)
