/*
 * Share link and image decoded from JSON keys url and img, Parcelable for passing between Android
 * components; missing img decodes as empty.
 */
package com.valbeto.epaper.commons.share

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ShareInfo(
    @SerialName("url")
    @JvmField val shareUrl: String,
    @SerialName("img")
    @JvmField val shareImage: String = "",
):Parcelable
