/*
 * The application context, wrapped as the merged factory app.di5.MultiProvider hands it out.
 */
package appcontext

import android.content.Context

class AppContextWrapper(val context: Context)
