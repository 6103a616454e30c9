/*
 * Carries one notification action's fields and parcels them so they can pass between Android
 * components. writeToParcel and CREATOR.createFromParcel must use the same nine fields in the same
 * order. The Boolean travels as an Int.
 */
package app.notification3

import android.os.Parcel
import android.os.Parcelable

data class ActionData(
    val actionType: String,
    val actionUrl: String,
    val channelName: String?,
    val contentId: String?,
    val message: String,
    val imageUrl: String?,
    val notificationId: Int,
    val nId: String = "",
    val silentNotification: Boolean = false,
) : Parcelable {
    /**
     * This constructor is for callers that have no URL: it sets actionUrl to "" and
     * silentNotification to false. Its String parameters are non-null even where the
     * properties allow null.
     */
    constructor(
        actionType: String,
        categoryName: String,
        contentId: String,
        title: String,
        imageUrl: String,
        notificationId: Int,
        nId: String,
    ) : this(
        actionType = actionType,
        actionUrl = "",
        channelName = categoryName,
        contentId = contentId,
        message = title,
        imageUrl = imageUrl,
        notificationId = notificationId,
        nId = nId,
        silentNotification = false,
    )

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(actionType)
        out.writeString(actionUrl)
        out.writeString(channelName)
        out.writeString(contentId)
        out.writeString(message)
        out.writeString(imageUrl)
        out.writeInt(notificationId)
        out.writeString(nId)
        // The flag is written as 1 or 0. On reading, any nonzero value becomes true.
        out.writeInt(if (silentNotification) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ActionData> {
        /**
         * The !! reads line up with the non-null properties in write order. A null in any of those
         * slots throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) =
            ActionData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
            )

        /**
         * Returns an all-null array of the requested size, as the Creator contract requires.
         */
        override fun newArray(size: Int): Array<ActionData?> = arrayOfNulls(size)
    }
}
