/*
 * Parcelable request for device orientation updates that pairs a zzs request with a list of
 * ClientInfo and an optional tag. equals compares all three fields with ObjectHelper.equal.
 * hashCode uses only the request, which still gives equal objects equal hashes. writeToParcel
 * writes the fields under ids 1 to 3 inside an object header, and CREATOR reads them back.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import client.ClientInfo;
import client.ObjectHelper;
import safeparcel.SafeParcelWriter;
import safeparcel.SafeParcelableBase;

import com.google.android.gms.location.zzs;

import java.util.Collections;
import java.util.List;

public final class DeviceOrientationRequestInternal extends SafeParcelableBase {
    public static final Parcelable.Creator<DeviceOrientationRequestInternal> CREATOR = new DeviceOrientationRequestInternalCreator();
    public static final List<ClientInfo> EMPTY_CLIENTS = Collections.emptyList();
    public static final zzs DEFAULT_REQUEST = new zzs();
    public final List<ClientInfo> clients;
    public final zzs request;
    @Nullable
    public final String tag;

    public DeviceOrientationRequestInternal(zzs orientationRequest, List<ClientInfo> list, String str) {
        this.request = orientationRequest;
        this.clients = list;
        this.tag = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DeviceOrientationRequestInternal)) {
            return false;
        }
        DeviceOrientationRequestInternal deviceOrientationRequestInternal = (DeviceOrientationRequestInternal) obj;
        return ObjectHelper.equal(this.request, deviceOrientationRequestInternal.request) && ObjectHelper.equal(this.clients, deviceOrientationRequestInternal.clients) && ObjectHelper.equal(this.tag, deviceOrientationRequestInternal.tag);
    }

    @Override
    public final int hashCode() {
        // Requires request to be non-null.
        return this.request.hashCode();
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.request);
        String valueOf2 = String.valueOf(this.clients);
        String str = this.tag;
        // 77 is the length of the four fixed text pieces appended below (58 + 10 + 7 + 2), so the
        // builder is sized exactly. A null tag counts as the four characters of "null".
        StringBuilder sb = new StringBuilder(valueOf.length() + 77 + valueOf2.length() + String.valueOf(str).length());
        sb.append("DeviceOrientationRequestInternal{deviceOrientationRequest=");
        sb.append(valueOf);
        sb.append(", clients=");
        sb.append(valueOf2);
        sb.append(", tag='");
        sb.append(str);
        sb.append("'}");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position must be passed to finishObjectHeader after all fields have been
        // written.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // Field ids 1, 2 and 3 have to match what the creator reads, and the flags i are passed
        // through to the nested request.
        SafeParcelWriter.writeParcelable(parcel, 1, this.request, i);
        SafeParcelWriter.writeTypedList(parcel, 2, this.clients);
        SafeParcelWriter.writeString(parcel, 3, this.tag);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
