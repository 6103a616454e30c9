/*
 * View binding of the subscription nudge that the video screens include: the thumbnail, the
 * header and sub-header, the continue-free and unlimited buttons, and the close button.
 */
package videolock;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bhaskar.divyamarathi.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the root and the six child views of layout_subscription_nudge. Instances come from bind,
 * which checks every child exists before the constructor runs, so each field is non-null.
 */
public final class ContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView imgThumb;
    @NonNull
    public final TextView header;
    @NonNull
    public final TextView subHeader;
    @NonNull
    public final MaterialButton btnWatchContinue;
    @NonNull
    public final MaterialButton btnWatchUnlimited;
    @NonNull
    public final ImageView closeButton;

    public ContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgThumb, @NonNull TextView header, @NonNull TextView subHeader, @NonNull MaterialButton btnWatchContinue, @NonNull MaterialButton btnWatchUnlimited, @NonNull ImageView closeButton) {
        this.root = rootView;
        this.imgThumb = imgThumb;
        this.header = header;
        this.subHeader = subHeader;
        this.btnWatchContinue = btnWatchContinue;
        this.btnWatchUnlimited = btnWatchUnlimited;
        this.closeButton = closeButton;
    }

    /** The close button, as the video-feed nudge screen names it */
    @NonNull
    public ImageView getBtnClose() {
        return closeButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent shape the root's layout
        // params. Attaching then happens by addView only when asked, so attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.layout_subscription_nudge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both paths end in bind, so an inflated layout missing a required child fails here and
        // never yields a partial binding.
        return bind(root);
    }

    @NonNull
    public static ContentBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, so after a break it still names the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below. The return
        // inside is reached only when all six views are found.
        missingId: {
            // Lookups run in a fixed order, and the first miss stops the rest. If header and
            // close_button are both absent, only header is reported.
            id = R.id.img_thumb;
            ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
            if (imgThumb == null) {
                break missingId;
            }
            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.sub_header;
            TextView subHeader = ViewBindings.findChildViewById(rootView, id);
            if (subHeader == null) {
                break missingId;
            }
            id = R.id.btn_watch_continue;
            MaterialButton btnWatchContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnWatchContinue == null) {
                break missingId;
            }
            id = R.id.btn_watch_unlimited;
            MaterialButton btnWatchUnlimited = ViewBindings.findChildViewById(rootView, id);
            if (btnWatchUnlimited == null) {
                break missingId;
            }
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            // The root must itself be a ConstraintLayout; any other root type fails this cast with
            // a ClassCastException.
            return new ContentBinding((ConstraintLayout) rootView, imgThumb, header, subHeader, btnWatchContinue, btnWatchUnlimited, closeButton);
        }
        // getResourceName gives the full "package:type/entry" name, for example the package
        // followed by ":id/header", which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
