/*
 * Models the custom-tab deep link as a serializable value named by its base URI. Its payload has
 * no default, so decoding input that lacks data fails. getUri returns deepLinkBaseUriType; equals,
 * hashCode and toString look only at data.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bhaskar://web/customtab/")
class CustomTabUri(
    val data: CustomTabExternalDeepLinkData,
    override val deepLinkBaseUriType: String = BASE_URI,
) : DeepLinkUri {

    companion object {
        private const val BASE_URI = "bhaskar://web/customtab/"
    }

    /**
     * BASE_URI is only the default; a value passed to the constructor or found in decoded input
     * replaces it.
     */
    override fun getUri(): String {
        return deepLinkBaseUriType
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomTabUri) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "CustomTabUri(data=$data)"
    }
}
