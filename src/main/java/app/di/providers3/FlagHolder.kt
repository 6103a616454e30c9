/*
 * Holds a read-only enabled flag; the context argument isn't kept.
 */
package app.di.providers3

import android.content.Context

class FlagHolder(context: Context, val enabled: Boolean)
