/*
 * Every field defaults to null, so JSON that lacks any of these keys still decodes.
 */
package com.valbeto.features.rewardsreferral.data.repo.datasource.remote

import kotlinx.serialization.Serializable

@Serializable
data class CtaData(
    val text: String? = null,
    val actionUrl: String? = null,
    val actionTarget: String? = null
)
