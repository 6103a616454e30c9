/*
 * Exposes the three counter keys as long preferences through BasePreferences, each declared with a
 * default of 0L.
 */
package counter

import android.app.Application
import preferences.BasePreferences

class CounterPrefs(app: Application): BasePreferences<CounterKey>(app, 25) {

    val countOffset by longPref(CounterKey.COUNT_OFFSET,0L)
    val newsCount by longPref(CounterKey.NEWS_COUNT, 0L)
    val qualeLia by longPref(CounterKey.SOCIAL_COUNT, 0L)

}
