/*
 * Serializable widget that implements ContentType and carries a TabularChart as its data, with
 * optional Meta.
 */
package com.valbeto.libraries.widget.widgettypes

import com.valbeto.libraries.widget.Meta
import contenttype.ContentType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName sets the serialized class name to tabular_charts, the same string type defaults to;
 * id, minAppVersionAndroid and data have no defaults.
 */
@Serializable
@SerialName("tabular_charts")
public data class TabularChartWidget(
    val id: String,
    override val type: String = "tabular_charts",
    val minAppVersionAndroid: Long,
    val meta: Meta? = null,
    val data: TabularChart,
) : ContentType
