/*
 * Locates the list screen's views inside the inflated ConstraintLayout and hands them to
 * RalmetoListBinding. It binds no data: executeBindings only clears the dirty flags, so a rebind
 * after invalidateAll just resets the pending state to zero.
 */
package ralmeto.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bhaskar.divyamarathi.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class RalmetoListBindingImpl extends RalmetoListBinding {
    public long mDirtyFlags;

    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is kept for the root, so
     * the five ids fill slots 1 to 5 of the six.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.appbar, 1);
        sparseIntArray.put(R.id.toolbar, 2);
        sparseIntArray.put(R.id.text_page_head, 3);
        sparseIntArray.put(R.id.recyclerView, 4);
        sparseIntArray.put(R.id.progress_bar, 5);
    }

    public RalmetoListBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, VIEW_ID_MAP));
    }

    // Receives the views found by mapBindings so they can be handed to the super constructor.
    private RalmetoListBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Slot numbers follow VIEW_ID_MAP; for example, R.id.toolbar maps to 2, so bindings[2]
        // becomes the toolbar.
        super(dataBindingComponent, view, (AppBarLayout) bindings[1], (ProgressBar) bindings[5], (RecyclerView) bindings[4], (TextView) bindings[3], (MaterialToolbar) bindings[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Sets the flags to 2 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object obj) {
        // Only variable id 15 is accepted and returns true; any other id returns false. A
        // non-String value for id 15 fails the cast with ClassCastException.
        if (15 != variableId) {
            return false;
        }
        String value = (String) obj;
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
