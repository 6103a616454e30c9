/*
 * Implements the message layout binding, which has no variables or expressions. Construction
 * locates the root, the heading image and the message text; every later call only keeps
 * mDirtyFlags in step. The id table puts the heading image in slot 1 and the message text in slot
 * 2 of a three-slot array, with the root in slot 0. invalidateAll sets one bit and executeBindings
 * clears it, so hasPendingBindings is true only between those two calls.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bhaskar.divyamarathi.R;

public final class LayoutMsgBindingImpl extends LayoutMsgBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    public LayoutMsgBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LayoutMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Only slot 2, the message TextView, becomes a field. The heading image in slot 1 is
        // located but not kept.
        super(bindingComponent, root
                , (android.widget.TextView) bindings[2]
        );
        // initialize components
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0 so the binding reports pending work until its first, empty executeBindings.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are bound, so this always reports no change.
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.heading_imageview, 1);
        sViewsWithIds.put(R.id.msg_textview, 2);
    } // static
    /**
     * invalidateAll in the constructor sets this to 1, because field initializers run before the
     * constructor body.
     */
    public long mDirtyFlags = -1L;
}
