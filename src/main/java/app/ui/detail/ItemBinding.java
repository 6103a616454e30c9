/*
 * Holds the views of one item row: a root ConstraintLayout and three TextViews for title, subtitle
 * and footer. The references are final and set once, and getRoot() returns the row's root layout.
 */
package app.ui.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.bhaskar.divyamarathi.R;

public final class ItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView footerView;

    /**
     * The arguments are assigned straight to the fields. The caller must pass the three TextViews
     * in the title, subtitle, footer order, since they share a type.
     */
    public ItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView footerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** One feedback question (feedback_question_item_layout): its text with its no and yes answers */
    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.feedback_question_item_layout, parent, attachToParent);
        return new ItemBinding((ConstraintLayout) root, root.findViewById(R.id.title_view), root.findViewById(R.id.subtitle_view),
            root.findViewById(R.id.footer_view));
    }
}
