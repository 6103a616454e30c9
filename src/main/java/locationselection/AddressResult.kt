/*
 * Models the outcome of an address lookup: either a decoded GeoAddress or no address at all.
 */
package locationselection

import com.valbeto.libraries.geolocation.data.GeoAddress

sealed class AddressResult {

    data class ValidAddress(val geoAddress: GeoAddress) : AddressResult()

    object Unavailable : AddressResult()
}
