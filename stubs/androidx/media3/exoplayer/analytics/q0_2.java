/*
 * Stand-in for the R8 merged lambda that the referral fallback (SaveReferralDeeplinkWithFallbackUseCase)
 * hands to Branch's last-attributed-touch-data request: kind 5 is the request's callback, bound to the
 * Branch helper. The helper's own handler for it is not in the tree; the data and error go to its
 * referral tech log, as the other referring-param snapshots of that fallback do.
 */
package androidx.media3.exoplayer.analytics;

import androidx.annotation.Nullable;
import app.deeplink.BranchSdkHelper;
import io.branch.referral.BranchError;
import io.branch.referral.ServerRequestGetLATD;
import org.json.JSONObject;

public final class q0_2 implements ServerRequestGetLATD.BranchLastAttributedTouchDataListener {
    private final int kind;
    private final Object target;

    public q0_2(int kind, Object target, @Nullable Object unused) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDataFetched(@Nullable JSONObject data, @Nullable BranchError error) {
        if (kind == 5 && target instanceof BranchSdkHelper) {
            ((BranchSdkHelper) target).logReferralEvent(data, error, null);
        }
    }
}
