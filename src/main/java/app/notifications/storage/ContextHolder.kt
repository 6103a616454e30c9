/*
 * Wraps an Android Context in a class that exposes it read-only.
 */
package app.notifications.storage

import android.content.Context

class ContextHolder(@JvmField val context: Context)
