/*
 * Wraps an Android Context in a dedicated type for passing around.
 */
package playback

import android.content.Context

class ContextHolder(val context: Context)
