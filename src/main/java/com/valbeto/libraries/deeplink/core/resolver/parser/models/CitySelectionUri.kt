/*
 * Models the city-selection deep link as a serializable value whose serial name matches its base
 * URI and whose payload is optional. getUri returns deepLinkBaseUriType, while equals, hashCode
 * and toString use only data.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bhaskar://location/cityselection/")
class CitySelectionUri(
    val data: CityExternalDeepLinkData? = null,
    override val deepLinkBaseUriType: String = BASE_URI,
) : DeepLinkUri {

    companion object {
        private const val BASE_URI = "bhaskar://location/cityselection/"
    }

    override fun getUri(): String {
        return deepLinkBaseUriType
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CitySelectionUri) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        // A null payload hashes to 0, which matches equals treating two null payloads as equal.
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "CitySelectionUri(data=$data)"
    }
}
