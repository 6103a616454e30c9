/*
 * Click listener that only dismisses the dialog it is attached to, ignoring which button was
 * pressed.
 */
package app.gdprconsent;

import android.content.DialogInterface;

import com.valbeto.features.gdprconsent.ui.GdprConsentFragment;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int fragmentId = GdprConsentFragment.FRAGMENT_ID;
        dialogInterface.dismiss();
    }
}
