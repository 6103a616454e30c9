/*
 * Serializable highlights block made of a section header and its list of UI components.
 */
package com.valbeto.libraries.newscommonmodels.detail.data

import app.uicomponents.Component
import app.uicomponents.ComponentType
import kotlinx.serialization.Serializable

@Serializable
data class BlogHighlights(
    val sectionHeader: String,
    val data: List<@Serializable(ComponentType::class) Component>,
)
