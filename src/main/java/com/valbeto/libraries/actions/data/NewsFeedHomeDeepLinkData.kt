/*
 * Pairs the home news feed deep link pattern with the kotlinx serializer generated for this class;
 * each property name matches a braced placeholder in the pattern.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Home screen route
 * `dbapp://newsfeed/?source={source}&landingCatId={landingCatId}&externalDeeplink={externalDeeplink}`
 */
@Serializable
data class NewsFeedHomeDeepLinkData(
    val source: String,
    val landingCatId: Long? = null,
    val externalDeeplink: String? = null,
) : TypedSerializerKey<NewsFeedHomeDeepLinkData>(){
    /** The e-paper list's link to a category of the home feed, which names the feed's tab as well */
    constructor(source: String, landingCatId: Long?, @Suppress("UNUSED_PARAMETER") tab: Int) : this(source, landingCatId)

    /**
     * Every property is a query placeholder, and only source lacks a default, while landingCatId
     * and externalDeeplink fall back to null.
     */
    override fun getTypeName(): String =
        "dbapp://newsfeed/?source={source}&landingCatId={landingCatId}&externalDeeplink={externalDeeplink}"

    override fun getSerializer(): KSerializer<NewsFeedHomeDeepLinkData> =
        NewsFeedHomeDeepLinkData.serializer()

}
