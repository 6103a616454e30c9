/*
 * The platform-config keys that the login screens read: the version of the country dialling-code
 * list, which CountryCodeListResource compares with the version it stored.
 */
package extensions

import app.preferences.keys.PrefKey

val countryCodeVersionKey = PrefKey.IntKey("countryCodeVersion")
