/*
 * Holds an optional URL and target for a QR result action; both default to null.
 */
package com.valbeto.libraries.actions.data

import com.valbeto.libraries.actions.ActionTarget
import kotlinx.serialization.Serializable

@Serializable
data class QrResultAction(
    val actionUrl: String? = null,
    val actionTarget: ActionTarget? = null
)
