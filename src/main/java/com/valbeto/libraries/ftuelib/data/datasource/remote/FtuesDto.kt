/*
 * Wraps a list of FtueDTO entries, and a missing ftues key decodes to an empty list.
 */
package com.valbeto.libraries.ftuelib.data.datasource.remote

import kotlinx.serialization.Serializable

@Serializable
data class FtuesDto(val ftues: List<FtueDTO> = emptyList())
