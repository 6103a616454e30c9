/*
 * Written in place of the binding that the data-binding compiler generates for fragment_magazine:
 * the magazine list screen. The retry and message layouts are included under the root and bound
 * through their own bindings; the toolbar, list and progress bar are found by id. No variables.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bhaskar.divyamarathi.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The view fields come from ListScreenBinding through the super call; this class only maps the
 * layout's six binding slots and forwards binding passes to the two included bindings.
 */
public final class FragmentMagazineBinding extends ListScreenBinding {
    /**
     * Slot 0 is the root; setIncludes under it puts layout_retry in slot 1 and layout_msg in slot
     * 2, each bound through its own binding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    /**
     * Maps view ids to slots 3 to 5, which the constructor casts to toolbar, list and progress
     * bar; changing a slot number here means changing the matching cast.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 4, the only flag
     * this binding uses.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_retry", "layout_msg"}, new int[]{1, 2}, new int[]{R.layout.layout_retry, R.layout.layout_msg});
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }

    public FragmentMagazineBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentMagazineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the super constructor in its parameter order: message binding, progress bar,
        // list, slot 1's binding, toolbar; a reordered parameter list would break these casts.
        super(bindingComponent, root, (LayoutMsgBinding) bindings[2], (ProgressBar) bindings[5], (RecyclerView) bindings[4], (TextContentBinding) bindings[1], (MaterialToolbar) bindings[3]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Registers the included bindings as children, so their rebind requests are routed through
        // this binding.
        setContainedBinding(this.contentBinding);
        setContainedBinding(this.includedLayout);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates the includes as well, so a full rebind refreshes the whole screen.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        contentBinding.invalidateAll();
        includedLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work from its own flag first and only then asks the includes.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return contentBinding.hasPendingBindings() || includedLayout.hasPendingBindings();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Has no expressions of its own; a pass clears the flag and runs any pending passes of the
     * included bindings.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(contentBinding);
        executeBindingsOn(includedLayout);
    }
}
