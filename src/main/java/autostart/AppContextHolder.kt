/*
 * Wraps the Application instance so it can be passed as one dependency.
 */
package autostart

import android.app.Application

class AppContextHolder(val context: Application)
