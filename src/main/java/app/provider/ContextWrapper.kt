/*
 * Holds one Android Context, and does not extend Android's own ContextWrapper despite the shared
 * name.
 */
package app.provider

import android.content.Context

class ContextWrapper(val context: Context)
