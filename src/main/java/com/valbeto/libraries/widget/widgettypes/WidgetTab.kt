/*
 * Serializable tab model whose chart, footer and each entry in views are decoded and encoded
 * through ComponentType, so UI components can sit inside plain tab data.
 */
package com.valbeto.libraries.widget.widgettypes

import kotlinx.serialization.Serializable
import app.uicomponents.Component
import app.uicomponents.ComponentType

@Serializable
data class WidgetTab(
    val id: String,
    val title: String? = null,
    val meta: WidgetTabMeta? = null,
    var isSelected: Boolean = false,
    @Serializable(with = ComponentType::class) val chart: Component? = null,
    @Serializable(with = ComponentType::class) val footer: Component? = null,
    val views: List<@Serializable(with = ComponentType::class) Component>? = emptyList(),
    val bottomBtnCta: BottomBtnCta? = null,
    val banner: Banner? = null,
)
