/*
 * Serializable profile-update body; every field is nullable and is encoded under its own name.
 */
package com.valbeto.features.login.data.sources.remote

import kotlinx.serialization.Serializable

@Serializable
class UpdateProfilePost(
    val name: String?,
    val picUrl: String?,
    val dob: String?,
    val gender: String?,
)
