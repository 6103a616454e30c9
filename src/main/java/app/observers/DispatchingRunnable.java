/*
 * Runs one of two actions chosen by kind. Kind 0 shows or hides the e-paper detail screen's right
 * page arrow. Any other kind records a foreground change on a RefreshScheduler and reschedules its
 * refresh. flag carries either the requested visibility or the foreground state.
 */
package app.observers;

import android.view.View;

import app.databinding2.ImageViewerBinding;
import refresh.RefreshScheduler;

import com.valbeto.epaper.epaperedition.ui.EpaperDetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchingRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public DispatchingRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                EpaperDetailFragment fragment = (EpaperDetailFragment) target;
                boolean visible = flag;
                ImageViewerBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View ivRightArrow = binding.rightArrow;
                // The arrow shows only when visibility is requested and the pager is not on the
                // last page; with 5 pages, item 4 hides it and item 3 shows it.
                boolean show = true;
                if (visible) {
                    ImageViewerBinding currentBinding = fragment.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int currentItem = currentBinding.viewPager.getCurrentItem();
                    EpaperDetailFragment.EpaperPagerAdapter adapter = fragment.pagerAdapter;
                    // pagerAdapter, like binding, must be assigned before this runs,
                    // or the helper throws naming it.
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                        throw null;
                    }
                    // The right arrow is hidden on the last page.
                    if (currentItem == adapter.getCount() - 1) {
                        show = false;
                    }
                } else {
                    show = false;
                }
                ivRightArrow.setVisibility(show ? View.VISIBLE : View.GONE);
                return;
            }
            default: {
                RefreshScheduler.ForegroundListener listener = (RefreshScheduler.ForegroundListener) target;
                boolean inForeground = flag;
                // this$0 is the scheduler that owns the listener; inForeground is stored even
                // before the scheduler is started.
                RefreshScheduler scheduler = listener.this$0;
                scheduler.inForeground = inForeground;
                if (scheduler.started) {
                    // Removing every pending callback first means repeated foreground signals
                    // never stack refresh tasks, and moving to the background cancels the pending
                    // one without posting another.
                    scheduler.handler.removeCallbacksAndMessages(null);
                    if (scheduler.inForeground) {
                        // Schedules the refresh task five minutes ahead.
                        scheduler.handler.postDelayed(scheduler.refreshTask, 300000L);
                    }
                }
                return;
            }
        }
    }
}
