/*
 * Exposes the three counter keys as long preferences through BasePreferences, each declared with a
 * default of 0L.
 */
package counter

import android.app.Application
import preferences.BasePreferences

class CounterPrefs(app: Application): BasePreferences<CounterKey>(app, 25) {

    var countOffset by longPref(CounterKey.COUNT_OFFSET,0L)
    var newsCount by longPref(CounterKey.NEWS_COUNT, 0L)
    var qualeLia by longPref(CounterKey.SOCIAL_COUNT, 0L)

}
