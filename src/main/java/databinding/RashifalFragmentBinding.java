/*
 * View binding of the rashi list screen (rashifal_fragment): its app bar with the toolbar, and the
 * list, as RalmetoFragment reads them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bhaskar.divyamarathi.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class RashifalFragmentBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final RecyclerView recyclerView;

    private RashifalFragmentBinding(@NonNull View rootView, @NonNull AppBarLayout appbar,
            @NonNull MaterialToolbar toolbar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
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
        return new RashifalFragmentBinding(root, root.findViewById(R.id.appbar), root.findViewById(R.id.toolbar),
                root.findViewById(R.id.recyclerView));
    }
}
