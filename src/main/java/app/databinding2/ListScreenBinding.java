/*
 * Abstract base for a list layout holding a toolbar, a RecyclerView, a progress bar and two
 * included layouts: contentBinding, a TextContentBinding, and includedLayout, a LayoutMsgBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bhaskar.divyamarathi.R;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ListScreenBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    @NonNull
    public final TextContentBinding contentBinding;
    @NonNull
    public final LayoutMsgBinding includedLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialToolbar toolbar;

    public ListScreenBinding(Object _bindingComponent, View _root, LayoutMsgBinding includedLayout, ProgressBar progressBar, RecyclerView recyclerView, TextContentBinding contentBinding, MaterialToolbar toolbar) {
        // Passes 2 as the local field count, where the other bases here pass 0; this sizes the
        // observed-field slots the base class tracks.
        super(_bindingComponent, _root, 2);
        this.includedLayout = includedLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.contentBinding = contentBinding;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_magazine, root, attachToRoot, null);
    }
}
