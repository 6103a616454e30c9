/*
 * Turns two event streams of the main activity into navigation, chosen by kind. Kind 0 takes a
 * Boolean and, when it is true, opens the notification-permission prompt through a deep link
 * tagged "App Launch". Any other kind takes an Openable and navigates to it directly.
 */
package app.home;

import androidx.lifecycle.Observer;

import com.valbeto.libraries.actions.data.NotificationPermissionPromptDeepLinkData;
import com.valbeto.ui.MainActivity;

import app.support.DeepLinks;
import event.Event;
import kotlin.jvm.internal.Intrinsics;
import app.deeplink6.Openable;
import tracking.NavigationHelper;

public final class DeeplinkObserver implements Observer {
    public final int kind;
    public final MainActivity activity;

    public DeeplinkObserver(MainActivity mainActivity, int i) {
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
                // Null or false content does nothing; only true opens the prompt.
                Boolean bool = (Boolean) event.getContentIfNotHandled();
                if (bool != null && bool.booleanValue()) {
                    NavigationHelper.navigate(DeepLinks.toDeepLinkAction(new NotificationPermissionPromptDeepLinkData("App Launch", true, false)), this$0, null, 6);
                    return;
                }
                return;
            default:
                final MainActivity this$02 = this.activity;
                Event event2 = (Event) value;
                int DEFAULT_FLAG2 = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // A null Openable is skipped, so navigation happens only when the event yields a
                // target.
                Openable openable = (Openable) event2.getContentIfNotHandled();
                if (openable != null) {
                    NavigationHelper.navigate(openable, this$02, null, 6);
                    return;
                }
                return;
        }
    }
}
