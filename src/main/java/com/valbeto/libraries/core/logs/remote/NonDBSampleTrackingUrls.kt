/*
 * The sample URLs outside the app's own API whose reachability is tracked, as the remote config's
 * techTracking_nonDbApiUrlsString holds them: {"urls": [...]}.
 */
package com.valbeto.libraries.core.logs.remote

import kotlinx.serialization.Serializable

@Serializable
data class NonDBSampleTrackingUrls(
    val urls: List<String>? = null,
)
