/*
 * Stand-in for CleverTap's StorageHelper as the app's inlined code calls it: k is the preference key
 * for a config with a suffix, e the SDK's preferences, h applies an edit. The work is StorageHelper's.
 */
package o0;

import android.content.Context;
import android.content.SharedPreferences;

import com.clevertap.android.sdk.StorageHelper;

public final class k0_2 {
    private k0_2() {
    }

    public static String k(o_2.Config config, String suffix) {
        return StorageHelper.storageKeyWithSuffix(config.config, suffix);
    }

    public static SharedPreferences e(Context context, String namespace) {
        return StorageHelper.getPreferences(context, namespace);
    }

    public static void h(SharedPreferences.Editor editor) {
        StorageHelper.persist(editor);
    }
}
