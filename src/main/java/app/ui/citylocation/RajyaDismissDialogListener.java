/*
 * Dialog button handler that only dismisses the dialog it was clicked in, whatever button index
 * arrives; it holds no state, so one instance can serve any dialog.
 */
package app.ui.citylocation;

import android.content.DialogInterface;

import com.valbeto.features.locationselection.ui.RajyaSelectionFragment;

public final class RajyaDismissDialogListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        RajyaSelectionFragment.Companion companion2 = RajyaSelectionFragment.Companion;
        dialog.dismiss();
    }
}
