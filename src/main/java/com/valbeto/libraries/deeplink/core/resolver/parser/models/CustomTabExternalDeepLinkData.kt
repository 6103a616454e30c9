/*
 * Holds the url that a custom-tab deep link opens. Equality and hashing come from url alone, so
 * equal urls compare and hash alike.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
class CustomTabExternalDeepLinkData(val url: String) {
    override fun toString(): String {
        return "CustomTabExternalDeepLinkData(url=$url)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomTabExternalDeepLinkData) return false
        return url == other.url
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }
}
