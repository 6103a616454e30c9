/*
 * Applies a stored night-mode setting, or forwards deferred deep-link events, for the main
 * activity, depending on kind. Kind 0 unwraps a Result to an Integer, maps it to an AppCompat
 * night mode and applies it to both the activity and the app default. Any other kind hands the
 * Event to handleDeferredResult with no readiness check.
 */
package app.home;

import android.util.Log;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Observer;

import com.valbeto.ui.MainActivity;

import app.network.result.Result;
import event.Event;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import app.update.ResultUnwrapper;

public final class NightModeObserver implements Observer {
    public final int kind;
    public final MainActivity activity;

    public NightModeObserver(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(final Object value) {
        switch (this.kind) {
            case 0:
                final MainActivity this$0 = this.activity;
                Result result = (Result) value;
                int DEFAULT_FLAG = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "result");
                // When the unwrapped value is null, neither the logging nor the night mode
                // changes.
                Integer num = (Integer) ResultUnwrapper.valueOrNull(result);
                if (num != null) {
                    int intValue = num.intValue();
                    if (Timber.treeCount() > 0) {
                        Timber.log(Log.VERBOSE, (Throwable) null, "Night mode state : " + num);
                    }
                    // Stored state 2 stays 2, 3 maps to 1, anything else follows the system (-1).
                    int i = 2;
                    // These are AppCompatDelegate's MODE_NIGHT_YES (2), MODE_NIGHT_NO (1) and
                    // MODE_NIGHT_FOLLOW_SYSTEM (-1). For example, a stored 3 gives 1, and a stored
                    // 0 or 5 gives -1.
                    if (intValue != 2) {
                        i = intValue != 3 ? -1 : 1;
                    }
                    // The local mode updates this activity, and the default mode applies to
                    // activities created after it.
                    this$0.getDelegate().setLocalNightMode(i);
                    AppCompatDelegate.setDefaultNightMode(i);
                    return;
                }
                return;
            default:
                MainActivity this$02 = this.activity;
                Event event = (Event) value;
                int DEFAULT_FLAG2 = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.handleDeferredResult(event, "Deferred Deeplink");
                return;
        }
    }
}
