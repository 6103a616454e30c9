/*
 * Models a deferred link result: metadata JSON, a fallback referral bottom sheet payload, a
 * resolved Openable, or DeferredEmpty for none.
 */
package app.factory2

import app.deeplink6.Openable
import org.json.JSONObject

sealed class DeferredData2 {

    data class DeferredJsonData(
        val dbMetadataJson: JSONObject,
        val isBranchFirstCallback: Boolean,
    ) : DeferredData2()

    /**
     * Only variant whose isBranchFirstCallback defaults to true.
     */
    data class DeferredFallbackReferralBottomSheetJsonData(
        val dbMetadataJson: JSONObject,
        val isBranchFirstCallback: Boolean = true,
    ) : DeferredData2()

    data class DeferredOpenable(
        val openable: Openable,
        val isBranchFirstCallback: Boolean,
    ) : DeferredData2()

    object DeferredEmpty : DeferredData2()
}
