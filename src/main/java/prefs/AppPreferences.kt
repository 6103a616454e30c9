/*
 * Holds the aliased preferences object so callers reach it through one wrapper.
 */
package prefs

import preferences.AppPreferences as AppDefaultPreferences

class AppPreferences(val appDefaultSharedPreferences: AppDefaultPreferences)
