/*
 * Stand-in for zxing-android-embedded's capture manager internals that an R8-merged dialog
 * listener of the app reads: a is the scanning activity, n the camera permission request code.
 */
package com.journeyapps.barcodescanner;

import android.app.Activity;

public final class b_2 {
    public static int n = 250;
    public final Activity a;

    public b_2(Activity activity) {
        this.a = activity;
    }
}
