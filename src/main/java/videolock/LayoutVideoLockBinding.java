/*
 * View binding of the lock shown over a video that the reader may not watch yet: header,
 * sub-head, and the watch-now and watch-later buttons.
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
 * Holds the lock layout's root and its four child views found by id, so callers can set texts and
 * click listeners without their own lookups; bind returns an instance only when all four child
 * views are found.
 */
public final class LayoutVideoLockBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView textViewHeader;
    @NonNull
    public final TextView textViewSubHead;
    @NonNull
    public final MaterialButton btnWatchNow;
    @NonNull
    public final MaterialButton btnWatchLater;

    /**
     * Stores the views as given and checks nothing, unlike bind.
     */
    public LayoutVideoLockBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textViewHeader, @NonNull TextView textViewSubHead, @NonNull MaterialButton btnWatchNow, @NonNull MaterialButton btnWatchLater) {
        this.root = rootView;
        this.textViewHeader = textViewHeader;
        this.textViewSubHead = textViewSubHead;
        this.btnWatchNow = btnWatchNow;
        this.btnWatchLater = btnWatchLater;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutVideoLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for that parent without
        // attaching it; the view is then added by hand only when attachToParent is set, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_video_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVideoLockBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id just
        // tried, so the code after the block reports that view. For example, if the header and
        // sub-head are found but the watch-now button is not, id is R.id.btn_watch_now when the
        // block ends.
        missingId: {
            id = R.id.text_view_header;
            TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
            if (textViewHeader == null) {
                break missingId;
            }
            id = R.id.text_view_sub_head;
            TextView textViewSubHead = ViewBindings.findChildViewById(rootView, id);
            if (textViewSubHead == null) {
                break missingId;
            }
            id = R.id.btn_watch_now;
            MaterialButton btnWatchNow = ViewBindings.findChildViewById(rootView, id);
            if (btnWatchNow == null) {
                break missingId;
            }
            id = R.id.btn_watch_later;
            MaterialButton btnWatchLater = ViewBindings.findChildViewById(rootView, id);
            if (btnWatchLater == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so binding a view of another type throws
            // ClassCastException here.
            return new LayoutVideoLockBinding((ConstraintLayout) rootView, textViewHeader, textViewSubHead, btnWatchNow, btnWatchLater);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
