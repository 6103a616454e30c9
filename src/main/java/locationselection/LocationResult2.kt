/*
 * Models three outcomes of a location lookup: GPS data with its address, an address without GPS
 * data, or an error code string.
 */
package locationselection

import com.valbeto.features.locationselection.data.GpsData
import com.valbeto.libraries.geolocation.data.GeoAddress

sealed class LocationResult2 {
    data class ValidGpsLocation(val gpsData: GpsData, val geoAddress: GeoAddress) : LocationResult2()
    data class NoGpsLocation(val geoAddress: GeoAddress) : LocationResult2(){
        /**
         * Prints the name NoGpsLocationAvail instead of the class name.
         */
        override fun toString(): String {
            return "NoGpsLocationAvail(geoAddress=$geoAddress)"
        }
    }
    data class ErrorGpsLocation(val errorCode:String) : LocationResult2()
}
