/*
 * The player settings that the merged factories build from the app's context.
 */
package app.platform

import android.content.Context

class PlayerConfig(val context: Context)
