/*
 * Serializable action with an optional URL, a target that defaults to UNKNOWN, and required data.
 */
package com.valbeto.libraries.widget

import com.valbeto.libraries.actions.ActionTarget
import kotlinx.serialization.Serializable

@Serializable
data class Action (
    val actionUrl: String? = null,
    val actionTarget: ActionTarget = ActionTarget.UNKNOWN,
    val actionData: String
)
