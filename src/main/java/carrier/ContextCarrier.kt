/*
 * A screen's module that hands its context to the merged factory app.di5.MultiProvider.
 */
package carrier

import android.content.Context

class ContextCarrier(@JvmField val context: Context)
