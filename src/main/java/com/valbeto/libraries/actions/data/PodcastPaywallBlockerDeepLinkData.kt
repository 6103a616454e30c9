/*
 * Holds the data for a podcast paywall blocker deep link, pairing a kotlinx.serialization
 * serializer with a dbapp URI template whose query placeholders name its properties. Only source
 * and header are required, and every other field defaults to null. Code builds instances through
 * the secondary constructor, which always fixes contentType to "Audio", while the private primary
 * constructor defines the serialized properties, so decoded instances keep whatever contentType
 * the data carried.
 */
package com.valbeto.libraries.actions.data

import deeplink.TypeData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Because the nullable properties have defaults, kotlinx.serialization treats them as optional
 * when decoding, so input that holds only source and header still decodes.
 */
@Serializable
data class PodcastPaywallBlockerDeepLinkData private constructor(
    val source: String,
    val header: String,
    val subHead: String? = null,
    val premiumText: String? = null,
    val dismissText: String? = null,
    val blockerCtaType: String? = null,
    val contentType: String? = null,
    val contentId: Long? = null,
    val articleLockType: String? = null,
    val duration: Long? = null,
) : TypeData<PodcastPaywallBlockerDeepLinkData>() {

    // Instances created in code always carry the "Audio" content type
    constructor(
        source: String,
        header: String,
        subHead: String? = null,
        premiumText: String? = null,
        dismissText: String? = null,
        blockerCtaType: String? = null,
        contentId: Long? = null,
        articleLockType: String? = null,
        duration: Long? = null,
    ) : this(
        source,
        header,
        subHead,
        premiumText,
        dismissText,
        blockerCtaType,
        "Audio",
        contentId,
        articleLockType,
        duration,
    )

    override fun getSerializer(): KSerializer<PodcastPaywallBlockerDeepLinkData> {
        return serializer()
    }

    /**
     * Each brace placeholder repeats a property name exactly, so renaming a property needs the
     * same change here; contentId comes before contentType, unlike the constructor order.
     */
    override fun getTypeName(): String {
        return "dbapp://podcast/subscription/blocker/?" +
                "source={source}&" +
                "header={header}&" +
                "subHead={subHead}&" +
                "premiumText={premiumText}&" +
                "dismissText={dismissText}&" +
                "blockerCtaType={blockerCtaType}&" +
                "contentId={contentId}&" +
                "contentType={contentType}&" +
                "articleLockType={articleLockType}&" +
                "duration={duration}"
    }
}
