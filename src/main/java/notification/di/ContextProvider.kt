/*
 * The notification module's holder of the context that the notification repository is built from (app.module.ModuleProvider reads it).
 */
package notification.di

import android.content.Context

class ContextProvider(@JvmField val context: Context)
