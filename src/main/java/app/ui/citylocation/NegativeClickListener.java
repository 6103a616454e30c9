/*
 * Negative-button handler shared by two screens and chosen by kind. Kind 0 treats target as a
 * GpsSelectionFragment and sends it back with the "rajya_selection_skipped" result. Any other kind
 * treats target as a Function0 and runs it after closing the dialog.
 */
package app.ui.citylocation;

import android.content.DialogInterface;

import com.valbeto.features.locationselection.ui.GpsSelectionFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NegativeClickListener implements DialogInterface.OnClickListener {
    /**
     * Must agree with the type of target; a mismatch fails with ClassCastException on the first
     * click, not at construction.
     */
    public final int kind;
    public final Object target;

    public NegativeClickListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                GpsSelectionFragment gpsSelectionFragment = (GpsSelectionFragment) this.target;
                GpsSelectionFragment.Companion companion2 = GpsSelectionFragment.Companion;
                Intrinsics.checkNotNullParameter(gpsSelectionFragment, "this$0");
                // Here navigation is requested before the dialog is dismissed.
                GpsSelectionFragment.navigateBackWithResult(gpsSelectionFragment, "rajya_selection_skipped");
                dialog.dismiss();
                return;
            default:
                Function0 function02 = (Function0) this.target;
                Intrinsics.checkNotNullParameter(function02, "$negativeBlock");
                // The order is reversed here: the dialog closes first, then the caller's block
                // runs.
                dialog.dismiss();
                function02.invoke();
                return;
        }
    }
}
