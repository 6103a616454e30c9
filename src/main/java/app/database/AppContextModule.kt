/*
 * Dagger module that only holds the Android Context it is constructed with and declares no
 * provider methods.
 */
package app.database

import android.content.Context
import dagger.Module

@Module
class AppContextModule(@JvmField val context: Context)
