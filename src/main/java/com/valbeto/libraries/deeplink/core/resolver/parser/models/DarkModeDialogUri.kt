/*
 * Models the dark-mode dialog deep link as a serializable value named by its base URI, with an
 * optional empty payload. getUri returns deepLinkBaseUriType; equals, hashCode and toString use
 * only data.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bhaskar://settings/darkmode/dialog/")
class DarkModeDialogUri(
    val data: DarkModeDialogExternalDeepLinkData? = null,
    override val deepLinkBaseUriType: String = BASE_URI,
) : DeepLinkUri {

    companion object {
        private const val BASE_URI = "bhaskar://settings/darkmode/dialog/"
    }

    override fun getUri(): String {
        return deepLinkBaseUriType
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DarkModeDialogUri) return false
        // All payload instances are equal to each other, so this check only separates a null
        // payload from a present one.
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "DarkModeDialogUri(data=$data)"
    }
}
