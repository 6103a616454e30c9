/*
 * The "properties" part of a file upload, sent as JSON beside the file.
 */
package com.valbeto.libraries.uploadservice.data.remote

import kotlinx.serialization.Serializable

@Serializable
class UploadApiRequestPropertiesDTO
