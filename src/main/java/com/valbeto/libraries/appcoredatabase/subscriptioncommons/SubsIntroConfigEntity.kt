/*
 * Holds the intro header, detail header and call-to-action list of a subscription config, stored
 * as columns of whichever table embeds it.
 */
package com.valbeto.libraries.appcoredatabase.subscriptioncommons

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverters
import data.subscription.CtaDataConverter
import kotlinx.serialization.Serializable

/**
 * Room cannot store a List column by itself, so cta goes through CtaDataConverter to become one
 * stored value.
 */
@Entity
@Serializable
data class SubsIntroConfigEntity(
    @ColumnInfo(name = "intro_header")
    @JvmField val header: String,
    @ColumnInfo(name = "detail_intro_header")
    @JvmField val detailHeader: String,
    @ColumnInfo(name = "intro_cta")
    @TypeConverters(CtaDataConverter::class)
    @JvmField val cta: List<CtaDataEntity>,
)
