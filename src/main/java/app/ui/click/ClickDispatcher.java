/*
 * Turns a view click into a view-model action on a bottom sheet binding, picking the action from
 * the integer id fixed when the dispatcher is built. The host is cast to BottomSheetBindingImpl on
 * every click, so any other ClickHost fails with ClassCastException.
 */
package app.ui.click;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.binding.BottomSheetBinding;
import app.binding.BottomSheetBindingImpl;

import talrovan.CysaTraViewModel;
import talrovan.SaveCategoriesCoroutine;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * ClickHost declares no members, so it only marks which objects may be passed in as host.
     */
    public interface ClickHost {
    }

    public final ClickHost host;
    public final int actionId;

    public ClickDispatcher(ClickHost host, int actionId) {
        this.host = host;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View view) {
        ClickDispatcher mSelf = this;
        int codeId = mSelf.actionId;
        BottomSheetBinding bs = (BottomSheetBindingImpl) mSelf.host;
        // Ids 1 and 2 do the same thing, and any other id outside 1 to 3 is ignored. A null view
        // model turns every case into a no-op.
        switch (codeId) {
            case 1:
                if (bs.viewModel != null) {
                    bs.viewModel.showProfileFtueAndNotify();
                    return;
                }
                return;
            case 2:
                if (bs.viewModel != null) {
                    bs.viewModel.showProfileFtueAndNotify();
                    return;
                }
                return;
            case 3:
                CysaTraViewModel viewModel = bs.viewModel;
                if (viewModel != null) {
                    // An empty selection does nothing, so no save starts with zero categories.
                    if (!viewModel.getSelectedCategoryIds().isEmpty()) {
                        // Cancel a running save before starting a new one
                        Job action = viewModel.currentAction;
                        if (action != null) {
                            action.cancel(null);
                        }
                        // The Job returned by BuildersKt.launch is kept in currentAction, so the next click
                        // with a non-empty selection cancels it before launching another
                        // SaveCategoriesCoroutine in the view model's scope.
                        viewModel.currentAction = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SaveCategoriesCoroutine(viewModel).save(continuation));
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
