/*
 * Merges several dialog button handlers into one OnClickListener, chosen by classId when the
 * listener is built. Each case casts target to the type that case expects, so classId and target
 * must be passed as a matching pair.
 */
package bookmark.ui;

import android.app.Activity;
import android.content.DialogInterface;

import app.locationselection.viewmodel.CitySelectionViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import com.valbeto.features.bookmark.ui.BookmarkFragment;
import com.valbeto.features.locationselection.ui.CitySelectionFragment;
import com.razorpay.OpinionatedSoln;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ButtonActionClickListener implements DialogInterface.OnClickListener {
    // Selects which of the merged dialog listeners runs.
    public final int classId;
    /**
     * Its runtime type depends on classId: a Function0 for 0, a CitySelectionFragment for 1,
     * and an Activity otherwise.
     */
    public final Object target;

    public ButtonActionClickListener(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.classId) {
            case 0:
                // A target of the wrong type for classId fails here with ClassCastException.
                Function0 function0Alias = (Function0) this.target;
                int i2 = BookmarkFragment.companionMarker;
                Intrinsics.checkNotNullParameter(function0Alias, "$positiveBlock");
                // Dismisses before invoking, so the block runs after the dialog is already
                // closing.
                dialogInterface.dismiss();
                function0Alias.invoke();
                return;
            case 1:
                CitySelectionFragment citySelectionFragment = (CitySelectionFragment) this.target;
                int i3 = CitySelectionFragment.companionMarker;
                Intrinsics.checkNotNullParameter(citySelectionFragment, "this$0");
                // Skipping city selection reports "city_selection_skipped" to the caller, logs the
                // skip, then reports the skipped flow on the view model's
                // dispatcher. The dialog is dismissed only after all three steps.
                citySelectionFragment.setResultAndNavigateUp(null, "city_selection_skipped", false);
                CitySelectionViewModel viewModel = citySelectionFragment.getViewModel();
                viewModel.locationSelectionTelemetry.trackSkip("City Selection Screen");
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(viewModel.getCoroutineDispatcher()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.reportSkippedLocationFlow(continuation));
                dialogInterface.dismiss();
                return;
            default:
                // Any classId other than 0 or 1 ends up here: the button of Razorpay's
                // integration-status dialog, whose own handler is private to the SDK; its public
                // part is telling the dismiss callback, once.
                Activity activity = (Activity) this.target;
                OpinionatedSoln.INSTANCE.sendCallbackIfExists();
                return;
        }
    }
}
