/*
 * The application context that a screen's graph hands on.
 */
package contextmodule

import android.content.Context

class ApplicationContextModule(val context: Context)
