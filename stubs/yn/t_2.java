/*
 * Stand-in for a Play services safe-parcelable request that BookmarkBinder writes into a one-way
 * transaction. It carries no fields of its own, so it writes nothing.
 */
package yn;

import android.os.Parcel;
import android.os.Parcelable;

public class t_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
