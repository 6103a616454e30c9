/*
 * Carries one nullable JSONObject as a value type with data-class equality.
 */
package app.factory2

import org.json.JSONObject

data class SaveReferralDeepLinkProcessResponse(
    val jSONObject: JSONObject?
)
