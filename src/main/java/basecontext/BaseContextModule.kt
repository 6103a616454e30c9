/*
 * A module that hands its context to the merged factory app.di.providers2.DatabaseProvider.
 */
package basecontext

import android.content.Context

class BaseContextModule(@JvmField val context: Context)
