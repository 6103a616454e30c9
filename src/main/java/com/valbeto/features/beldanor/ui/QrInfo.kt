/*
 * Serializable record of one QR info entry: id, image URL, title and subtitle.
 */
package com.valbeto.features.beldanor.ui

import kotlinx.serialization.Serializable

@Serializable
data class QrInfo(
    val id: String,
    val imgUrl: String,
    val title: String,
    val subTitle: String
)
