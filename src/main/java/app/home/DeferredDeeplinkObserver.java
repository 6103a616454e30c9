/*
 * Handles two deep-link events for the main activity, selected by kind. Kind 0 navigates to the
 * Openable the event carries. Any other kind passes the whole Event to handleDeferredResult with
 * the label "Deferred Deeplink", but only while the main view model's deferredDeeplinkReady flag
 * is set.
 */
package app.home;

import androidx.lifecycle.Observer;

import com.valbeto.ui.MainActivity;

import event.Event;
import kotlin.jvm.internal.Intrinsics;
import app.deeplink6.Openable;
import tracking.NavigationHelper;

public final class DeferredDeeplinkObserver implements Observer {
    public final int kind;
    public final MainActivity activity;

    public DeferredDeeplinkObserver(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(final Object value) {
        switch (this.kind) {
            case 0:
                final MainActivity this$0 = this.activity;
                Event event = (Event) value;
                int DEFAULT_FLAG = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Openable openable = (Openable) event.getContentIfNotHandled();
                if (openable != null) {
                    NavigationHelper.navigate(openable, this$0, null, 6);
                    return;
                }
                return;
            default:
                MainActivity this$02 = this.activity;
                Event event2 = (Event) value;
                int DEFAULT_FLAG2 = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // When the flag is false this observer does nothing with the event.
                // handleDeferredResult receives the Event itself, so reading its content is left
                // to that method.
                if (this$02.getMainViewModel().getAutoStartTriggered().get()) {
                    this$02.handleDeferredResult(event2, "Deferred Deeplink");
                    return;
                }
                return;
        }
    }
}
