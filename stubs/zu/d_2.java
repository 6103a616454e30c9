/*
 * Stand-in for the Branch SDK's Branch singleton internals that the app inlined (the body of
 * getAutoInstance, the session builder's fields, the pref helper and context fields). It holds the
 * real io.branch.referral.Branch and does the work through Branch's public API: y and z ask for the
 * install-referrer wait, A is the app's instance, n creates it.
 */
package zu;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import io.branch.referral.Branch;
import io.branch.referral.PrefHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class d_2 {
    public static boolean y;
    public static long z;
    /** Extra notice logged when test mode is turned on; empty unless the app sets one. */
    public static String v = "";
    public static d_2 A;

    public final Branch branch;
    /** A flag of the instance that the app sets once its start is done; nothing here reads it. */
    public boolean a;
    public final PrefHelper c;
    public final Context e;

    private d_2(Branch branch, Context context) {
        this.branch = branch;
        this.c = PrefHelper.getInstance(context);
        this.e = context.getApplicationContext();
    }

    /** Creates the instance for the key, with the wait, test mode and logging asked for beforehand. */
    public static d_2 n(Context context, String branchKey) {
        if (y) Branch.enablePlayStoreReferrer(z);
        if (n_2.a) Branch.enableTestMode();
        if (a0_2.h) Branch.enableLogging();
        return new d_2(Branch.getAutoInstance(context, branchKey), context);
    }

    public static synchronized d_2 g(Context context) {
        if (A == null) A = new d_2(Branch.getAutoInstance(context), context);
        return A;
    }

    public static d_2 j() {
        if (A == null) Log.e("BranchSDK", "Branch instance is not created yet.");
        return A;
    }

    /** Reads stored params; text that is not a JSON object gives an empty object. */
    public static JSONObject f(String params) {
        if (params == null) return new JSONObject();
        try {
            return new JSONObject(params);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public JSONObject k() {
        return branch.getLatestReferringParams();
    }

    public JSONObject i() {
        return branch.getFirstReferringParams();
    }

    public JSONObject l() {
        return branch.getLatestReferringParamsSync();
    }

    /** Queues the last-attributed-touch-data request; its callback gets the data or the error. */
    public void m(e0_2 request) {
        branch.getLastAttributedTouchData(request.callback);
    }

    /** Identifies the user to Branch. */
    public void v(String userId) {
        branch.setIdentity(userId);
    }

    /** The session builder: a the callback, c the link data, d whether a new session is forced. */
    public static class e_2 {
        public final Activity activity;
        public Branch.BranchReferralInitListener a;
        public Uri c;
        public boolean d;

        public e_2(Activity activity) {
            this.activity = activity;
        }

        public void a() {
            Branch.InitSessionBuilder builder = Branch.sessionBuilder(activity).withCallback(a);
            if (c != null) builder.withData(c);
            if (d) builder.reInit();
            else builder.init();
        }
    }
}
