/*
 * The clock that app.factory.ServiceProvider 9 builds over the app preferences.
 */
package clock

import preferences.AppPreferences

class ClockProvider(val appPreferences: AppPreferences)
