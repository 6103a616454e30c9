/*
 * A screen's module that hands its context to the merged factory app.di5.MultiProvider.
 */
package bridge

import android.content.Context

class ContextBridge(@JvmField val context: Context)
