/*
 * Holds an expiry message header and its call-to-action list, mapped to expiry-prefixed Room
 * columns and serializable with kotlinx.
 */
package com.valbeto.libraries.appcoredatabase.subscriptioncommons

import androidx.room.ColumnInfo
import androidx.room.TypeConverters
import data.subscription.CtaDataConverter
import kotlinx.serialization.Serializable

/**
 * JSON uses the property names header and cta, because ColumnInfo names affect only Room; the list
 * goes through CtaDataConverter.
 */
@Serializable
data class ExpiryInfoConfigEntity(
    @ColumnInfo("expiry_header")
    @JvmField val header: String,
    @ColumnInfo("expiry_cta")
    @TypeConverters(value = [CtaDataConverter::class])
    @JvmField val cta: List<CtaDataEntity>,
)
