/*
 * A module that hands its context to the merged factories (app.di.providers2, app.di5).
 */
package app.context6

import android.content.Context

class ContextHolder(@JvmField val context: Context)
