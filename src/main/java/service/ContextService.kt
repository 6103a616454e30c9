/*
 * A service over the context that the merged factory app.di5.MultiProvider builds for each request.
 */
package service

import android.content.Context

class ContextService(val context: Context)
