/*
 * Stand-in for Branch's last-attributed-touch-data request (ServerRequestGetLATD), which the app's
 * inlined code builds and queues itself; Branch's public getLastAttributedTouchData sends the same
 * request, which d_2.m does.
 */
package zu;

import android.content.Context;
import io.branch.referral.ServerRequestGetLATD;

public final class e0_2 {
    public final Context context;
    public final ServerRequestGetLATD.BranchLastAttributedTouchDataListener callback;

    public e0_2(Context context, ServerRequestGetLATD.BranchLastAttributedTouchDataListener callback) {
        this.context = context;
        this.callback = callback;
    }
}
