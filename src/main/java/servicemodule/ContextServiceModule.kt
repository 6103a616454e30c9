/*
 * A screen's module that hands its context to the merged factory app.di5.MultiProvider.
 */
package servicemodule

import android.content.Context

class ContextServiceModule(@JvmField val context: Context)
