/*
 * A stored country code as the login screens show it: its dialling code, its name, and the URL of
 * its flag, which is the icon base URL followed by the entry's image suffix.
 */
package app.mappers

import com.valbeto.features.login.data.sources.remote.CountryCodeData
import com.valbeto.libraries.appcoredatabase.country.CountryCodeEntity

fun CountryCodeEntity.toCountryCodeData(imageBaseUrl: String): CountryCodeData =
    CountryCodeData(countryCode, countryName, imageBaseUrl + imgSuffix)
