/*
 * Holds one UserConfigPreferences instance so it can be passed as a single value.
 */
package app.factory

class HomePreferencesHolder(
  val homeSharedPreferences: UserConfigPreferences
)
