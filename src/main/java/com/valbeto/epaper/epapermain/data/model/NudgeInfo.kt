/*
 * Holds the nudge heading, subheading and call-to-action type and text, decoded from EpaperInfo's
 * nudgeInfo JSON field.
 */
package com.valbeto.epaper.epapermain.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NudgeInfo(
    val header: String,
    val subHead: String,
    val ctaType: String,
    val ctaText: String
)
