/*
 * Describes one push notification in three forms at once: a kotlinx.serialization model decoded
 * from a JSON payload whose short keys such as ntid, desc and img map onto readable property
 * names, a Room row in notification_info keyed by nId, and a Parcelable that can be passed between
 * Android components. The Parcel format is written by hand: writeToParcel emits every constructor
 * property in a fixed sequence, and CREATOR reads them back in exactly that sequence. Adding,
 * removing or reordering a property must therefore be mirrored in both places. Properties marked
 * @Ignore are not stored by Room but still travel through JSON and parcels.
 */
package com.valbeto.notification.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.analytics2.PlaceholderListConverter
import app.support.ActionListConverter
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Entity(tableName = "notification_info")
data class NotificationInfo(
    @SerialName("ntid")
    @PrimaryKey
    @ColumnInfo(name = "ntId")
    var nId: String = "",

    @ColumnInfo(name = "title")
    var title: String = "",

    @SerialName("desc")
    @ColumnInfo(name = "desc")
    var message: String = "",

    @ColumnInfo(name = "contentCategory")
    var contentCategory: String? = null,

    @SerialName("img")
    @ColumnInfo(name = "img_url")
    var imageUrl: String = "",

    @SerialName("link")
    @ColumnInfo(name = "link")
    var localDeepLink: String = "",

    @SerialName("limitCategory")
    @ColumnInfo(name = "limit_cat")
    var limitCategoryName: String = "",

    @ColumnInfo(name = "limit_count")
    var limitCount: Int = 100,

    @ColumnInfo(name = "dnd")
    var dnd: Boolean = true,

    @SerialName("minAppVer")
    @ColumnInfo(name = "min_app_ver")
    var minAppVersion: Int = 1,

    @SerialName("playIcon")
    @ColumnInfo(name = "play_icon")
    var isVideo: Boolean = false,

    @SerialName("actions")
    @TypeConverters(ActionListConverter::class)
    var actionList: List<Actions>? = null,

    @SerialName("placeholders")
    @Embedded
    var pholders: Placeholders? = null,

    @SerialName("fillers")
    @TypeConverters(PlaceholderListConverter::class)
    var placeholders: MutableList<Placeholder>? = null,

    @SerialName("layoutType")
    @ColumnInfo(name = "layout_type")
    var notificationType: Int = 2,

    @SerialName("sentTime")
    @ColumnInfo(name = "sentTime")
    var serverTime: Long = 0,

    @ColumnInfo(name = "time")
    var time: Long = System.currentTimeMillis(),

    @ColumnInfo(name = "notificationId")
    var notificationId: Int = 0,

    @Ignore
    var deleteNtid: String? = null,

    @SerialName("osCh")
    @ColumnInfo(name = "osCh")
    var channelName: String? = null,

    @Ignore
    var deliveryTypes: String = "PUSH",

    @SerialName("branchDeeplink")
    @ColumnInfo(name = "branch_deeplink")
    var branchDeeplink: String? = null,

    @SerialName("contentId")
    @ColumnInfo(name = "contentId")
    var contentId: String? = null,

    @Ignore
    var showSilentNotification: Boolean = false,

    @SerialName("clearNT")
    @Ignore
    var clearNotificationTray: Boolean = false,

    @SerialName("syncStatus")
    @ColumnInfo(name = "syncStatus")
    var syncStatus: Int = 1,

    @SerialName("deliveredTimestamp")
    @ColumnInfo(name = "deliveredTimestamp")
    var deliveredTimestamp: Long = System.currentTimeMillis(),
) : Parcelable

{
    companion object
    {
        // @JvmField exposes CREATOR as a static field on NotificationInfo, which is where the
        // Android Parcelable framework looks for it.
        @JvmField
        val CREATOR : Parcelable.Creator<NotificationInfo> = object : Parcelable.Creator<NotificationInfo> {
            // Reads fields in exactly the order writeToParcel writes them. Any mismatch shifts
            // every later read and yields wrong values or an exception rather than a clear error.
            override fun createFromParcel(parcel: Parcel): NotificationInfo {
                // The !! matches the non-null String properties, whose values writeToParcel always
                // writes as non-null strings.
                val nId = parcel.readString()!!
                val title = parcel.readString()!!
                val message = parcel.readString()!!
                // contentCategory, like the other nullable strings, relies on Parcel preserving a
                // written null, so it is read without !!.
                val contentCategory = parcel.readString()
                val imageUrl = parcel.readString()!!
                val localDeepLink = parcel.readString()!!
                val limitCategoryName = parcel.readString()!!
                val limitCount = parcel.readInt()
                // Booleans travel as ints, 1 for true and 0 for false; any non-zero value reads
                // back as true.
                val dnd = parcel.readInt() != 0
                val minAppVersion = parcel.readInt()
                val isVideo = parcel.readInt() != 0

                // A leading flag separates a null list (0) from a present one (1). The flag is
                // followed by the element count and then each Actions body, so two actions are
                // laid out as 1, 2, action, action. An empty list comes back as an empty
                // ArrayList, not null.
                val actionList = if (parcel.readInt() != 0) {
                    ArrayList<Actions>().apply {
                        repeat(parcel.readInt()) {
                            add(Actions.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null

                // The embedded group carries only the presence flag, with no count, before its own
                // fields.
                val pholders = if (parcel.readInt() != 0) {
                    parcelableCreator<Placeholders>().createFromParcel(parcel)
                } else null

                // Uses the same flag, count and items layout as actionList; the resulting
                // ArrayList satisfies the MutableList type of placeholders.
                val placeholders = if (parcel.readInt() != 0) {
                    ArrayList<Placeholder>().apply {
                        repeat(parcel.readInt()) {
                            add(parcelableCreator<Placeholder>().createFromParcel(parcel))
                        }
                    }
                } else null

                // The scalar fields resume here, in the order writeToParcel emits them after the
                // three nested structures.
                val notificationType = parcel.readInt()
                val serverTime = parcel.readLong()
                val time = parcel.readLong()
                val notificationId = parcel.readInt()
                // deleteNtid, deliveryTypes, showSilentNotification and clearNotificationTray are
                // not persisted by Room, so along with JSON the parcel is how they are carried.
                val deleteNtid = parcel.readString()
                val channelName = parcel.readString()
                val deliveryTypes = parcel.readString()!!
                val branchDeeplink = parcel.readString()
                val contentId = parcel.readString()
                val showSilentNotification = parcel.readInt() != 0
                val clearNotificationTray = parcel.readInt() != 0
                val syncStatus = parcel.readInt()
                val deliveredTimestamp = parcel.readLong()

                // Every property is passed explicitly, so no constructor default, such as the
                // current time for time or deliveredTimestamp, overrides a parcelled value.
                return NotificationInfo(
                    nId = nId,
                    title = title,
                    message = message,
                    contentCategory = contentCategory,
                    imageUrl = imageUrl,
                    localDeepLink = localDeepLink,
                    limitCategoryName = limitCategoryName,
                    limitCount = limitCount,
                    dnd = dnd,
                    minAppVersion = minAppVersion,
                    isVideo = isVideo,
                    actionList = actionList,
                    pholders = pholders,
                    placeholders = placeholders,
                    notificationType = notificationType,
                    serverTime = serverTime,
                    time = time,
                    notificationId = notificationId,
                    deleteNtid = deleteNtid,
                    channelName = channelName,
                    deliveryTypes = deliveryTypes,
                    branchDeeplink = branchDeeplink,
                    contentId = contentId,
                    showSilentNotification = showSilentNotification,
                    clearNotificationTray = clearNotificationTray,
                    syncStatus = syncStatus,
                    deliveredTimestamp = deliveredTimestamp
                )
            }

            // Allocates the null-filled array the framework populates when unparcelling arrays of
            // this type.
            override fun newArray(size: Int): Array<NotificationInfo?> = arrayOfNulls(size)
        }
    }

    // Zero because no field holds a file descriptor.
    override fun describeContents(): Int = 0

    // Writes the layout that createFromParcel consumes; flags is handed on unchanged to the nested
    // Actions, Placeholders and Placeholder writers.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nId)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(contentCategory)
        parcel.writeString(imageUrl)
        parcel.writeString(localDeepLink)
        parcel.writeString(limitCategoryName)
        parcel.writeInt(limitCount)
        parcel.writeInt(if (dnd) 1 else 0) // Boolean to Int
        parcel.writeInt(minAppVersion)
        parcel.writeInt(if (isVideo) 1 else 0) // Boolean to Int

        // Copying the var into a local lets Kotlin smart-cast it to non-null for the size and
        // forEach calls.
        val actions = actionList
        if (actions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count must precede the items because the reader uses it as its repeat bound.
            parcel.writeInt(actions.size)
            actions.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        val placeholderGroup = pholders
        if (placeholderGroup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            placeholderGroup.writeToParcel(parcel, flags)
        }

        // The fillers list uses the same null-flag, count and items layout as the actions.
        val fillers = placeholders
        if (fillers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fillers.size)
            fillers.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        // The remaining fields are written in the exact sequence createFromParcel reads them after
        // the placeholders list.
        parcel.writeInt(notificationType)
        parcel.writeLong(serverTime)
        parcel.writeLong(time)
        parcel.writeInt(notificationId)
        parcel.writeString(deleteNtid)
        parcel.writeString(channelName)
        parcel.writeString(deliveryTypes)
        parcel.writeString(branchDeeplink)
        parcel.writeString(contentId)
        // Written as 1 or 0 to match the != 0 test on the read side.
        parcel.writeInt(if (showSilentNotification) 1 else 0)
        parcel.writeInt(if (clearNotificationTray) 1 else 0)
        parcel.writeInt(syncStatus)
        // deliveredTimestamp is the last value in the parcel and the last one createFromParcel
        // reads.
        parcel.writeLong(deliveredTimestamp)
    }
}
