/*
 * Wraps an Android Context in its own type so it can be passed as a distinct dependency.
 */
package playback

import android.content.Context

class ApplicationContextHolder(
    val context: Context
)
