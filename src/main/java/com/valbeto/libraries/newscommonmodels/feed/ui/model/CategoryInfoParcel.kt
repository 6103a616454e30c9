/*
 * Carries category navigation info between Android components as a Parcelable, optionally chained
 * to a parent category. writeToParcel and Creator.createFromParcel must handle fields in the same
 * order, and the parent is written recursively after a presence flag, so a chain of parents
 * serializes depth-first.
 */
package com.valbeto.libraries.newscommonmodels.feed.ui.model

import android.os.Parcel
import android.os.Parcelable

data class CategoryInfoParcel(
    val catId: Long = HOME,
    var categoryDisplayName: String? = null,
    val catEngName: String? = null,
    val position: String? = null,
    val source: String,
    val shouldHandleBack: Boolean = false,
    val parentCategoryInfoParcel: CategoryInfoParcel? = null,
    val subSource: String?,
) : Parcelable {
    /**
     * Computed from catId when the object is built and never written to the parcel: HOME (-1)
     * gives "home" and any other id gives "category".
     */
    val pathParameter = if (isHome) "home" else "category"

    val isHome get() = catId == HOME

    companion object {

        const val HOME = -1L
        const val UNKNOWN = -2L

        @JvmField
        val CREATOR: Parcelable.Creator<CategoryInfoParcel> = Creator()
    }

    class Creator : Parcelable.Creator<CategoryInfoParcel> {

        /**
         * Reads fields in writeToParcel order; a non-zero int becomes true, a presence flag of 0
         * gives a null parent, and otherwise the parent is read recursively before subSource.
         */
        override fun createFromParcel(parcel: Parcel): CategoryInfoParcel =
            CategoryInfoParcel(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else createFromParcel(parcel),
                parcel.readString(),
            )

        override fun newArray(size: Int): Array<CategoryInfoParcel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(catId)
        out.writeString(categoryDisplayName)
        out.writeString(catEngName)
        out.writeString(position)
        out.writeString(source)
        out.writeInt(if (shouldHandleBack) 1 else 0)
        if (parentCategoryInfoParcel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            parentCategoryInfoParcel.writeToParcel(out, flags)
        }
        // Written after the nested parent, so reading stays aligned only if the parent chain is
        // fully consumed first.
        out.writeString(subSource)
    }
}
