/*
 * Declares no members beyond an empty companion object; CoGeocoderImpl implements it.
 */
package app.geolocation

/**
 * A helper class to manage reverse-geocoding from coordinates to address.
 */
interface Geocoder2 {

    companion object
}
