/*
 * Holds a nudge's header, subheading and call-to-action list, mapped to nudge-prefixed Room
 * columns and serializable with kotlinx.
 */
package com.valbeto.libraries.appcoredatabase.subscriptioncommons

import androidx.room.ColumnInfo
import androidx.room.TypeConverters
import data.subscription.CtaDataConverter
import kotlinx.serialization.Serializable

/**
 * The prefixes keep these column names distinct from ExpiryInfoConfigEntity's, the cta list is
 * stored through CtaDataConverter, and serialization ignores the column names.
 */
@Serializable
data class NudgeEntity(
    @ColumnInfo("nudge_header")
    @JvmField val header: String,
    @ColumnInfo("nudge_subhead")
    @JvmField val subHead: String,
    @ColumnInfo("nudge_cta")
    @TypeConverters(value = [CtaDataConverter::class])
    @JvmField val cta: List<CtaDataEntity>
)
