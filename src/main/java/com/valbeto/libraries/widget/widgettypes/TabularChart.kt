/*
 * Serializable chart payload whose tabs list of WidgetTab entries is required; title, cta, share
 * and tag default to null.
 */
package com.valbeto.libraries.widget.widgettypes

import com.valbeto.libraries.widget.Cta
import kotlinx.serialization.Serializable

@Serializable
public data class TabularChart(
    val title: String? = null,
    val cta: Cta? = null,
    val share: String? = null,
    val tabs: List<WidgetTab>,
    val tag: Tag? = null,
)
