/*
 * Serializable prompt with a view type, header texts and a list of call-to-action items.
 */
package com.valbeto.libraries.newscommonmodels.detail.data

import kotlinx.serialization.Serializable

@Serializable
data class Prompt(
    val viewType: String,
    val header: String,
    val subHead: String,
    val cta: List<CtaData>,
) {
    /**
     * Computed from viewType on each read with a case-sensitive match to "BLOCKER"; it has no
     * backing field, so it is not serialized.
     */
    val hasBlockerPrompt: Boolean
        get() = viewType == "BLOCKER"
}
