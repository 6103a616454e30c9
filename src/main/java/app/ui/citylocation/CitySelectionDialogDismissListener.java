/*
 * Closes the dialog on any button click and ignores which button was pressed. It holds no state,
 * so one instance can serve several buttons or dialogs.
 */
package app.ui.citylocation;

import android.content.DialogInterface;

import com.valbeto.features.locationselection.ui.CitySelectionFragment;

public final class CitySelectionDialogDismissListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultFlag = CitySelectionFragment.DEFAULT_FLAG;
        dialog.dismiss();
    }
}
