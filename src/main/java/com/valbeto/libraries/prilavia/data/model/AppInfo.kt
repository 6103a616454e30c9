/*
 * Serializable record pairing an app name with its package name.
 */
package com.valbeto.libraries.prilavia.data.model

import kotlinx.serialization.Serializable

@Serializable data class AppInfo(val appName: String, val packageName: String)
