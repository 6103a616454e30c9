/*
 * Builds a key filter that accepts a key only if this object's value for it is an Int.
 */
package app.tracking

import org.json.JSONObject

internal fun JSONObject.IntegerValuePredicate() =
    object : (String) -> Boolean {
        override fun invoke(key: String) = opt(key) is Int
    }
