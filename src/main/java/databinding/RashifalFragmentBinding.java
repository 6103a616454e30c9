/*
 * View binding of the rashi list screen (rashifal_fragment): its app bar with the toolbar, and the
 * list, as RalmetoFragment reads them, and the progress bar and page heading that LiveDataDispatcher
 * shows.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bhaskar.divyamarathi.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Inflates the rashi list screen and keeps its views as fields, so the fragment and the dispatcher
 * work on one shared set of views. The constructor is private, leaving inflate as the only way to
 * build it, and the root is kept as a plain View, so no particular root layout type is assumed or
 * cast.
 */
public final class RashifalFragmentBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textPageHead;

    /**
     * Only stores the views, in the order inflate passes them.
     */
    private RashifalFragmentBinding(@NonNull View rootView, @NonNull AppBarLayout appbar,
            @NonNull MaterialToolbar toolbar, @NonNull RecyclerView recyclerView, @NonNull ProgressBar progressBar,
            @NonNull TextView textPageHead) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.textPageHead = textPageHead;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RashifalFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.rashifal_fragment, parent, attachToParent);
        // Each id is looked up once, here; findViewById returns null for an id the inflated tree
        // lacks, so the non-null fields hold only while rashifal_fragment keeps all five ids.
        return new RashifalFragmentBinding(root, root.findViewById(R.id.appbar), root.findViewById(R.id.toolbar),
                root.findViewById(R.id.recyclerView), root.findViewById(R.id.progressBar),
                root.findViewById(R.id.textPageHead));
    }
}
