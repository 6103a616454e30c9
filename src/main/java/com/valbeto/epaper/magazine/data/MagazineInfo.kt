package com.valbeto.epaper.magazine.data

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.valbeto.epaper.commons.share.ShareInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Entity
@Serializable
data class MagazineInfo(
    @SerialName("edCode")
    @JvmField val epaperCode: Int,
    @JvmField val name: String,
    @SerialName("desc")
    @JvmField val desc: String = "",
    @SerialName("dispDate")
    @JvmField val displayDate: String,
    @SerialName("thumb")
    @JvmField val thumbUrl: String,
    @SerialName("edDate")
    @JvmField val epaperDate: String,
    @SerialName("share")
    @Embedded
    @JvmField val shareInfo: ShareInfo? = null,
) {
    @PrimaryKey(autoGenerate = true) @JvmField var id: Int = 0
}
