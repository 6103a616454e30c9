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
    val epaperCode: Int,
    val name: String,
    @SerialName("desc")
    val desc: String = "",
    @SerialName("dispDate")
    val displayDate: String,
    @SerialName("thumb")
    val thumbUrl: String,
    @SerialName("edDate")
    val epaperDate: String,
    @SerialName("share")
    @Embedded
    val shareInfo: ShareInfo? = null,
) {
    @PrimaryKey(autoGenerate = true) var id: Int = 0
}
