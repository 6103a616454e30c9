/*
 * Serializable deep-link key for city selection. Only source is required: every flag defaults to
 * false and selectedCityId defaults to null.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CitySelectionDeepLinkData(
    val source: String,
    val skippable:Boolean=false,
    val pageHeadEnable: Boolean= false,
    val showAlertOnExitWithoutSave: Boolean= false,
    val showLocationPermissionDialog: Boolean =false,
    val selectedCityId: Long? =null
) : TypedSerializerKey<CitySelectionDeepLinkData>(){
    /** Opened where leaving without a save asks first (the GPS and onboarding flows) */
    val isGpsFlow: Boolean get() = showAlertOnExitWithoutSave

    override fun getSerializer(): KSerializer<CitySelectionDeepLinkData> {
        // Returns the serializer that the serialization plugin generates from this class's
        // properties.
        return serializer()
    }
    override fun getTypeName(): String {
        // Each constructor property appears once as a braced placeholder of the same name, so
        // renaming a property means editing this template too.
        return "dbapp://location/cityselection/?source={source}&skippable={skippable}&pageHeadEnable={pageHeadEnable}&showAlertOnExitWithoutSave={showAlertOnExitWithoutSave}&showLocationPermissionDialog={showLocationPermissionDialog}&selectedCityId={selectedCityId}"
    }

    }
