/*
 * Holds one sticky notification's stored row and display data, and parcels it so it can pass
 * between Android components. The write side and the read side must keep the same fourteen-field
 * order: the Long rowId, six strings, two Long times, the Int id, then four strings. Any change to
 * the properties must be made in both places, or the fields after the change will be read into the
 * wrong slots.
 */
package app.notification3

import android.os.Parcel
import android.os.Parcelable

data class StickyNotificationInfo(
    val rowId: Long,
    var nId: String,
    var title: String,
    var message: String,
    var contentCategory: String?,
    var imageUrl: String?,
    var localDeepLink: String,
    var serverTime: Long,
    var time: Long,
    var notificationId: Int,
    var channelName: String?,
    var deliveryTypes: String,
    var branchDeeplink: String?,
    var contentId: String?,
) : Parcelable {
    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeLong(rowId)
        out.writeString(nId)
        out.writeString(title)
        out.writeString(message)
        out.writeString(contentCategory)
        out.writeString(imageUrl)
        out.writeString(localDeepLink)
        out.writeLong(serverTime)
        out.writeLong(time)
        out.writeInt(notificationId)
        out.writeString(channelName)
        out.writeString(deliveryTypes)
        out.writeString(branchDeeplink)
        out.writeString(contentId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<StickyNotificationInfo> {
        /**
         * Non-null properties are read with !!, so a null in one of those slots throws
         * NullPointerException. Nullable properties pass null through unchanged.
         */
        override fun createFromParcel(parcel: Parcel) =
            StickyNotificationInfo(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
            )

        /**
         * Returns an all-null array of the requested size, as the Creator contract requires.
         */
        override fun newArray(size: Int): Array<StickyNotificationInfo?> = arrayOfNulls(size)
    }
}
