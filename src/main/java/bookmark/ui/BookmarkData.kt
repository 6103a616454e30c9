/*
 * Carries a bookmark's type and source strings through a Parcel.
 */
package bookmark.ui

import android.os.Parcel
import android.os.Parcelable

data class BookmarkData(
    val type: String,
    val source: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(type)
        out.writeString(source)
    }

    private class BookmarkDataCreator : Parcelable.Creator<BookmarkData> {
        /**
         * Reads type, then source, in the order writeToParcel writes them; a null string read here
         * throws.
         */
        override fun createFromParcel(parcel: Parcel): BookmarkData =
            BookmarkData(
                type = parcel.readString()!!,
                source = parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<BookmarkData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookmarkData> = BookmarkDataCreator()
    }
}
