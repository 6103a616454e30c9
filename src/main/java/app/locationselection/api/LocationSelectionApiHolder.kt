/*
 * Holds one LocationSelectionApi instance as a read-only property.
 */
package app.locationselection.api

class LocationSelectionApiHolder(val locationSelectionApi: LocationSelectionApi)
