/*
 * Merges several dialog negative-button handlers into one OnClickListener, chosen by classId. Each
 * case casts target to its own type, so the two constructor arguments must match.
 */
package bookmark.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import com.valbeto.features.bookmark.ui.BookmarkFragment;
import com.valbeto.features.locationselection.ui.RajyaSelectionFragment;
import kotlin.jvm.functions.Function0;

public final class NegativeDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which of the merged dialog listeners runs.
    public final int classId;
    /**
     * Holds a Function0 for 0, a RajyaSelectionFragment for 1, and a
     * com.journeyapps.barcodescanner.b_2 otherwise.
     */
    public final Object target;

    public NegativeDialogClickListener(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.classId) {
            case 0:
                Function0 function0Alias = (Function0) this.target;
                int i3 = BookmarkFragment.companionMarker;
                // Throws if the block is null; otherwise the dialog closes first and the block
                // runs after.
                Intrinsics.checkNotNullParameter(function0Alias, "$negativeBlock");
                dialogInterface.dismiss();
                function0Alias.invoke();
                return;
            case 1:
                RajyaSelectionFragment rajyaSelectionFragment = (RajyaSelectionFragment) this.target;
                RajyaSelectionFragment.Companion companion = RajyaSelectionFragment.Companion;
                Intrinsics.checkNotNullParameter(rajyaSelectionFragment, "this$0");
                // Skipping state selection returns "rajya_selection_skipped", logs the skip under
                // "State Selection Screen", then closes the dialog.
                rajyaSelectionFragment.returnRajyaResult("rajya_selection_skipped");
                rajyaSelectionFragment.getViewModel().locationSelectionTelemetry.trackSkip("State Selection Screen");
                dialogInterface.dismiss();
                return;
            default:
                // Unlike the other cases, this one never dismisses the dialog; it only calls
                // finish() on the target's a field.
                com.journeyapps.barcodescanner.b_2 scanner = (com.journeyapps.barcodescanner.b_2) this.target;
                int i5 = com.journeyapps.barcodescanner.b_2.n;
                scanner.a.finish();
                return;
        }
    }
}
