/*
 * Dialog button handler that only dismisses the dialog it was clicked in, whatever button index
 * arrives; it holds no state, so one instance can serve any dialog.
 */
package app.ui.citylocation;

import android.content.DialogInterface;

import com.valbeto.features.locationselection.ui.GpsSelectionFragment;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        GpsSelectionFragment.Companion companion2 = GpsSelectionFragment.Companion;
        dialog.dismiss();
    }
}
