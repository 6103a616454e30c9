/*
 * Serializable wrapper holding a list of AppInfo entries under appList.
 */
package com.valbeto.libraries.prilavia.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiAppListDTO(val appList: List<AppInfo>)
