/*
 * Names a bottom sheet by id together with the source that asked for it, and supplies a serializer
 * and a dbapp URI template.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class BottomSheetDeeplinkData(
    val source: String,
    val bottomSheetId: String
) : TypedSerializerKey<BottomSheetDeeplinkData>() {

    // Source defaults to the home screen
    constructor(bottomSheetId: String) : this("Home Screen", bottomSheetId)

    override fun getSerializer(): KSerializer<BottomSheetDeeplinkData> {
        return serializer()
    }

    override fun getTypeName(): String {
        // Both placeholders always have a value, since the one-argument constructor fills in the
        // source when only bottomSheetId is given.
        return "dbapp://bottomsheet/?source={source}&bottomSheetId={bottomSheetId}"
    }
}
