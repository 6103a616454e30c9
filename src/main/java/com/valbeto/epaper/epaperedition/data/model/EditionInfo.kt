/*
 * One edition page, decoded from JSON keys pg, imgH and share, and Parcelable.
 */
package com.valbeto.epaper.epaperedition.data.model

import android.os.Parcelable
import androidx.room.Embedded
import com.valbeto.epaper.commons.share.ShareInfo
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class EditionInfo (
    @SerialName("pg")
    val page: String,
    @SerialName("imgH")
    val imgHigh: String,
    @Embedded @SerialName("share")
    val shareInfo: ShareInfo? = null
): Parcelable
