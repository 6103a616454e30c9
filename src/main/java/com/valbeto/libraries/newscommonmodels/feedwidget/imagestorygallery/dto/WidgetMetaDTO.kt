/*
 * Identifies a widget by its required id; both names become null when the input omits them.
 */
package com.valbeto.libraries.newscommonmodels.feedwidget.imagestorygallery.dto

import kotlinx.serialization.Serializable

@Serializable
data class WidgetMetaDTO(
    val id: Long,
    val nameEn: String? = null,
    val displayName: String? = null
)
