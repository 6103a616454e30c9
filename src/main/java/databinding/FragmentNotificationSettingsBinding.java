/*
 * View binding of fragment_notification_settings (the notification settings screen): the toolbar,
 * the permission nudge, the autostart row, the saving text and update button, the spinner and the
 * category list, as the view-binding generator gives them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bhaskar.divyamarathi.R;

/**
 * Built only through inflate, as the constructor is private. getRoot is the one way to reach the
 * LinearLayout root, which stays private.
 */
public final class FragmentNotificationSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    /**
     * A nested binding, not a view: the nudge's own views are reached through its fields.
     */
    @NonNull
    public final LayoutNotificationPermissionNudgeBinding notificationPermissionNudgeLayout;
    @NonNull
    public final LinearLayout autostartLayout;
    @NonNull
    public final TextView saving;
    @NonNull
    public final Button updateButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Takes seven views after the root, in the order inflate looks them up; the nudge arrives
     * already bound.
     */
    private FragmentNotificationSettingsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
            @NonNull LayoutNotificationPermissionNudgeBinding notificationPermissionNudgeLayout,
            @NonNull LinearLayout autostartLayout, @NonNull TextView saving, @NonNull Button updateButton,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.notificationPermissionNudgeLayout = notificationPermissionNudgeLayout;
        this.autostartLayout = autostartLayout;
        this.saving = saving;
        this.updateButton = updateButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the root as a LinearLayout, the same object on each call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, so the parent gives only layout params, then adds the root by
     * hand if attachToParent is set. That case needs a non-null parent.
     */
    @NonNull
    public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root must be a LinearLayout for the cast. The view with id
        // notification_permission_nudge_layout is handed to
        // LayoutNotificationPermissionNudgeBinding.bind, so the nudge binding is made once, here,
        // together with the rest. The other views are found by id in the inflated tree and passed
        // in constructor order.
        return new FragmentNotificationSettingsBinding((LinearLayout) root, root.findViewById(R.id.toolbar),
                LayoutNotificationPermissionNudgeBinding.bind(root.findViewById(R.id.notification_permission_nudge_layout)),
                root.findViewById(R.id.autostart_layout), root.findViewById(R.id.saving),
                root.findViewById(R.id.update_button), root.findViewById(R.id.progress_bar),
                root.findViewById(R.id.recycler_view));
    }
}
