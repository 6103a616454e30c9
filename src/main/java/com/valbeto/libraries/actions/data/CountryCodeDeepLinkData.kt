/*
 * Serializable deep-link key that carries a chosen country code and country name, with a URI
 * template naming the same three properties as placeholders.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CountryCodeDeepLinkData(
    val source: String,
    val countryCode: String,
    val countryName: String
) : TypedSerializerKey<CountryCodeDeepLinkData>() {

    /**
     * Sets source to "Login Screen", so callers pass only the country code and name.
     */
    constructor(
        countryCode: String,
        countryName: String
    ) : this("Login Screen", countryCode, countryName)

    override fun getSerializer(): KSerializer<CountryCodeDeepLinkData> = serializer()

    override fun getTypeName(): String {
        return "dbapp://country/code/?source={source}&countryCode={countryCode}&countryName={countryName}"
    }
}
