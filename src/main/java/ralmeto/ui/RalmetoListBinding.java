/*
 * Holds the fixed views of the ralmeto list screen: app bar, toolbar, page heading, list and
 * progress bar. Nothing is bound from data; subclasses only locate these views. The constructor
 * passes the binding component, the root and 0 observed fields to ViewDataBinding.
 */
package ralmeto.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class RalmetoListBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;

    @NonNull
    public final AppBarLayout appBarAppBar;

    @NonNull
    public final ProgressBar progressBarProgressBar;

    @NonNull
    public final RecyclerView recyclerViewRecyclerView;

    @NonNull
    public final TextView textPageHeadTextPageHead;

    @NonNull
    public final MaterialToolbar toolbarToolbar;

    /**
     * The argument order differs from the field order. RalmetoListBindingImpl passes each slot of
     * its bindings array to the matching parameter.
     */
    public RalmetoListBinding(Object obj, View view, AppBarLayout appBarLayout, ProgressBar progressBar, RecyclerView recyclerView, TextView textView, MaterialToolbar materialToolbar) {
        super(obj, view, 0);
        this.appBarAppBar = appBarLayout;
        this.progressBarProgressBar = progressBar;
        this.recyclerViewRecyclerView = recyclerView;
        this.textPageHeadTextPageHead = textView;
        this.toolbarToolbar = materialToolbar;
    }
}
