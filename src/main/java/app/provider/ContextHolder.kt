/*
 * Holds one Android Context, fixed at construction, in a class of its own.
 */
package app.provider

import android.content.Context

class ContextHolder(val context: Context)
