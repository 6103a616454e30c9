/*
 * A module that holds a context for a graph's context binding (DependencyProvider id 12).
 */
package owner

import android.content.Context

class ContextOwner(@JvmField val context: Context)
