/*
 * Serializable metadata whose coolOff is 10000 when omitted, while an explicit null stays null.
 */
package com.valbeto.libraries.widget

import kotlinx.serialization.Serializable

@Serializable
data class Meta(
    val coolOff: Long? = 10000L
)
