/*
 * The server's answer to a file upload: the URL where the file now stands.
 */
package com.valbeto.libraries.uploadservice.data

import kotlinx.serialization.Serializable

@Serializable
data class UploadResponseDTO(val url: String? = null)
