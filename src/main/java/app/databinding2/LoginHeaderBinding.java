/*
 * Binds a static login header with a heading image, heading, sub-heading and login text views, and
 * no variables. Only the root ConstraintLayout is kept. executeBindings just clears mDirtyFlags,
 * so hasPendingBindings is true only between invalidateAll, which sets the flags to 1, and the
 * next bind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bhaskar.divyamarathi.R;

public final class LoginHeaderBinding extends ViewOnlyBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = ((long) -1);

    static {
        sViewsWithIds.put(R.id.heading_imageview, 1);
        sViewsWithIds.put(R.id.heading_textview, 2);
        sViewsWithIds.put(R.id.sub_heading_textview, 3);
        sViewsWithIds.put(R.id.login_textview, 4);
    }

    public LoginHeaderBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // Five slots from mapBindings: 0 is the root and 1 to 4 are the views in sViewsWithIds;
        // only slot 0 is passed on.
        this(component, root, (ConstraintLayout) ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds)[0]);
    }

    private LoginHeaderBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout constraintLayout) {
        super(bindingComponent, root);
        // Clears the layout's binding tag; setRootTag then records this binding on the root view.
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
