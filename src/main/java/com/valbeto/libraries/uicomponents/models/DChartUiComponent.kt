/*
 * Serializable chart component decoded under the type name "dchart", with optional title texts and
 * a required list of values.
 */
package com.valbeto.libraries.uicomponents.models

import app.uicomponents.Component
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("dchart")
data class DChartUiComponent(
    val title: String? = null,
    val subtitle: String? = null,
    val caption: String? = null,
    val values: List<DChartValue>,
) : Component {
    /**
     * Every instance reports the same layout type and no maximum width.
     */
    override val layoutType: Int
        get() = 14

    override val maxWidth: Int?
        get() = null

}
