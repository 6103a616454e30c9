/*
 * Stand-in for the Branch part of an R8-merged holder: p is the SDK's preinstall check, run after
 * the instance is created. Preinstall data come from a file that a device's system image names in
 * the io.branch.preinstall.apps.path property; this stand-in reads the property and, when a file
 * is named, passes its campaign and partner for this app to Branch's request metadata. k is the
 * check of the same holder that Guava's collection builders make of a count: it may not be negative.
 */
package br;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class a_2 {
    private a_2() {
    }

    public static void p(zu.d_2 branch, Context context) {
        String path = null;
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            path = (String) properties.getMethod("get", String.class).invoke(null, "io.branch.preinstall.apps.path");
        } catch (Exception ignored) {
            // the property cannot be read: nothing is preinstalled
        }
        if (TextUtils.isEmpty(path)) return;
        String file = path;
        new Thread(() -> {
            try {
                JSONObject apps = new JSONObject(new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8))
                        .optJSONObject("apps");
                JSONObject entry = apps != null ? apps.optJSONObject(context.getPackageName()) : null;
                if (entry == null) return;
                for (String key : new String[]{"preinstall_campaign", "preinstall_partner"}) {
                    String value = entry.optString(key);
                    if (!TextUtils.isEmpty(value)) branch.c.getRequestMetadata().putOpt(key, value);
                }
            } catch (Exception ignored) {
                // an unreadable file adds nothing
            }
        }).start();
    }

    public static int k(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
