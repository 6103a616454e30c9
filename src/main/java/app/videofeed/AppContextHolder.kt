/*
 * Holds one Android Context as a plain typed value so it can be passed around.
 */
package app.videofeed

import android.content.Context

class AppContextHolder(
    val context: Context
)
