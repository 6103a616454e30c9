/*
 * Handles key presses on the consent dialog: the back key either dismisses the dialog or finishes
 * the hosting activity, and every other key is reported unhandled.
 */
package app.gdprconsent;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.valbeto.features.gdprconsent.ui.GdprConsentFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GdprConsentKeyListener implements DialogInterface.OnKeyListener {
    public final GdprConsentFragment fragment;

    public GdprConsentKeyListener(GdprConsentFragment gdprConsentFragment) {
        this.fragment = gdprConsentFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        GdprConsentFragment gdprConsentFragment = this.fragment;
        int fragmentId = GdprConsentFragment.FRAGMENT_ID;
        Intrinsics.checkNotNullParameter(gdprConsentFragment, "this$0");
        boolean z = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // ConsentDialogClickListener clears cancelable once a rejection is confirmed, so from
            // then on back closes the whole activity instead of revealing the screen underneath.
            if (gdprConsentFragment.cancelable) {
                gdprConsentFragment.dismiss();
            } else {
                gdprConsentFragment.requireActivity().finish();
            }
            // Returning true marks the back press as consumed; for other keys false lets the
            // dialog's default key handling run.
            z = true;
        }
        return z;
    }
}
