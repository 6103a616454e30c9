/*
 * A notification action with type, text and url. Room stores it as three string columns, JSON
 * supplies it under the keys type, text and url, and Android passes it between components as a
 * Parcelable.
 */
package com.valbeto.notification.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Entity
data class Actions(
    @ColumnInfo(name = "action_type")
    @SerialName("type") var actionType: String = "",
    @ColumnInfo(name = "action_text")
    @SerialName("text") var actionText: String = "",
    @ColumnInfo(name = "action_url")
    @SerialName("url") var actionUrl: String = "",
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the same order createFromParcel reads them, so reordering one side
     * without the other swaps the values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(actionType)
        writeString(actionText)
        writeString(actionUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Actions> = object : Parcelable.Creator<Actions> {
            override fun createFromParcel(parcel: Parcel): Actions {
                // The !! holds because all three properties are non-null Strings, so writeToParcel
                // never writes a null.
                return Actions(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Actions?> {
                return arrayOfNulls(size)
            }
        }
    }
}
