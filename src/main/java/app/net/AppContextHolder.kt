/*
 * Keeps a Context in a public property so it can be passed around as one object.
 */
package app.net

import android.content.Context

class AppContextHolder(val context: Context)
