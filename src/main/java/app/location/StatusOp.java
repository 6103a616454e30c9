/*
 * Base for location operations whose result is just a Status. a(Status) returns the given status
 * itself as the Result.
 */
package app.location;

import api.ApiClient;
import app.network.result.Result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.zzb;

public abstract class StatusOp extends zzb {
    public StatusOp(ApiClient apiClient) {
        super(apiClient);
    }

    @Override
    public final Result a(Status status) {
        return status;
    }
}
