/*
 * Serializable titled group, identified by id, holding a list of QR info items.
 */
package com.valbeto.features.beldanor.data

import kotlinx.serialization.Serializable

@Serializable
data class QrInfoDto(
    val id: String,
    val title: String,
    val data: List<QrInfoItemDto>
)
