/*
 * Opens deferred deep links for the main activity, with the branch chosen by kind. Kind 0 takes
 * DeferredData and fires an ACTION_VIEW intent for its deeplink string, logging the failure
 * instead of crashing when no activity can handle it. Any other kind passes the Event to
 * handleDeferredResult with the label "Top News".
 */
package app.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.valbeto.ui.MainActivity;

import app.core.logging.ExceptionLogger;
import app.factory2.DeferredData;
import event.Event;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredAdDeeplinkObserver implements Observer {
    public final int kind;
    public final MainActivity activity;

    public DeferredAdDeeplinkObserver(MainActivity mainActivity, int i) {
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
                DeferredData deferredData = (DeferredData) event.getContentIfNotHandled();
                if (deferredData != null) {
                    String str = deferredData.getDeeplink();
                    // A null DeferredData and a null deeplink are both skipped without logging
                    // anything.
                    if (str != null) {
                        try {
                            // The URI goes to the system's intent resolution, not the app's own
                            // navigation helper, so whichever installed activity matches it is
                            // started.
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(str));
                            this$0.startActivity(intent);
                            return;
                        } catch (ActivityNotFoundException e) {
                            ExceptionLogger.INSTANCE.logNormal("deeplink_exception", "Google ad Deferred Deeplink Result : " + deferredData, e);
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                MainActivity this$02 = this.activity;
                Event event2 = (Event) value;
                int DEFAULT_FLAG2 = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.handleDeferredResult(event2, "Top News");
                return;
        }
    }
}
