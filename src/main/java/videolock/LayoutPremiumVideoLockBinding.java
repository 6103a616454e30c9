/*
 * View binding of the lock shown over a premium video: header, sub-head and the watch-now
 * button that leads to the subscription offer.
 */
package videolock;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bhaskar.divyamarathi.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the root and the three child views of layout_premium_video_lock. These fields are filled
 * only through bind, which verifies every child first.
 */
public final class LayoutPremiumVideoLockBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView subHeadText;
    @NonNull
    public final MaterialButton btnWatchNow;

    public LayoutPremiumVideoLockBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerText, @NonNull TextView subHeadText, @NonNull MaterialButton btnWatchNow) {
        this.root = rootView;
        this.headerText = headerText;
        this.subHeadText = subHeadText;
        this.btnWatchNow = btnWatchNow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutPremiumVideoLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated against the parent without attaching, then added only if
        // attachToParent is true. That case needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_premium_video_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPremiumVideoLockBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block, and id is left naming the missing view
        // for the exception below.
        missingId: {
            // Views are checked as header_text, then sub_head_text, then btn_watch_now. Only the
            // first absent one is reported.
            id = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.sub_head_text;
            TextView subHeadText = ViewBindings.findChildViewById(rootView, id);
            if (subHeadText == null) {
                break missingId;
            }
            id = R.id.btn_watch_now;
            MaterialButton btnWatchNow = ViewBindings.findChildViewById(rootView, id);
            if (btnWatchNow == null) {
                break missingId;
            }
            // Reached only when all three views exist. The root must be a ConstraintLayout or the
            // cast throws.
            return new LayoutPremiumVideoLockBinding((ConstraintLayout) rootView, headerText, subHeadText, btnWatchNow);
        }
        // The id's full resource name, "package:id/entry", goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
