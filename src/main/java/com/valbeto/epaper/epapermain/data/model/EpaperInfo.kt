/*
 * Describes one e-paper edition, which is decoded from JSON by kotlinx.serialization and stored as
 * a Room row keyed by its edition code, with the share fields embedded as columns. It is also
 * passed between Android components as a Parcel. writeToParcel and CREATOR must keep the same
 * field order and the same presence-flag convention for shareInfo.
 */
package com.valbeto.epaper.epapermain.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.valbeto.epaper.commons.share.ShareInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Entity
data class EpaperInfo(
    @PrimaryKey @SerialName("edCode") val epaperCode: Int,
    @SerialName("name") val name: String,
    @SerialName("dispDate") val displayDate: String,
    @SerialName("thumb") val thumbUrl: String,
    @SerialName("edDate") val epaperDate: String,
    @Embedded
    @SerialName("share") val shareInfo: ShareInfo? = null
) : Parcelable {
    /**
     * Because this is declared outside the constructor, it is left out of equals, hashCode, copy
     * and the parcel, and Room skips it. An instance rebuilt through CREATOR therefore always has
     * it null.
     */
    @Ignore
    @SerialName("nudgeInfo")
    var nudgeInfo: NudgeInfo? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out in exactly the order createFromParcel reads them back. Reordering one side
     * without the other would silently swap the string values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(epaperCode)
        out.writeString(name)
        out.writeString(displayDate)
        out.writeString(thumbUrl)
        out.writeString(epaperDate)
        out.writeShareInfo(shareInfo, flags)
    }

    // Writes a presence flag (0 = absent, 1 = present) followed by the share info itself.
    private fun Parcel.writeShareInfo(shareInfo: ShareInfo?, flags: Int) {
        if (shareInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            shareInfo.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EpaperInfo> = object : Parcelable.Creator<EpaperInfo> {
            override fun createFromParcel(parcel: Parcel): EpaperInfo {
                return EpaperInfo(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readShareInfo()
                )
            }

            override fun newArray(size: Int): Array<EpaperInfo?> {
                return arrayOfNulls(size)
            }
        }

        private fun Parcel.readShareInfo(): ShareInfo? {
            // Reads the flag written by writeShareInfo. Any value other than 0 means a ShareInfo
            // follows in the parcel.
            return if (readInt() == 0) null else kotlinx.parcelize.parcelableCreator<ShareInfo>().createFromParcel(this)
        }
    }
}
