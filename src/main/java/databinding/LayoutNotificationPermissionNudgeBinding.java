/*
 * View binding of layout_notification_permission_nudge (the notification settings screen's nudge to
 * turn notifications on): its root and the turn-on button, as the view-binding generator gives them.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bhaskar.divyamarathi.R;

public final class LayoutNotificationPermissionNudgeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button turnOnNotification;

    private LayoutNotificationPermissionNudgeBinding(@NonNull LinearLayout rootView,
            @NonNull Button turnOnNotification) {
        this.rootView = rootView;
        this.turnOnNotification = turnOnNotification;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNotificationPermissionNudgeBinding bind(@NonNull View root) {
        return new LayoutNotificationPermissionNudgeBinding((LinearLayout) root,
                root.findViewById(R.id.turn_on_notification));
    }
}
