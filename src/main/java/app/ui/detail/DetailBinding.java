/*
 * Holds the views of a detail screen: the root ConstraintLayout, a RecyclerView for its content
 * and a title TextView. All three are fixed at construction, and getRoot() returns the root.
 */
package app.ui.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bhaskar.divyamarathi.R;

public final class DetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    public DetailBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** The content-feedback card (item_feedback_widget): its title and its list of questions */
    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_feedback_widget, parent, attachToParent);
        return new DetailBinding((ConstraintLayout) root, root.findViewById(R.id.recycler_view), root.findViewById(R.id.title_view));
    }
}
