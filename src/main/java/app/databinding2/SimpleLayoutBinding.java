/*
 * Binds a layout that is only a root ConstraintLayout, with no tagged children and no variables.
 * invalidateAll sets mDirtyFlags to 1 and executeBindings resets it to 0, so hasPendingBindings
 * reports true only until the next bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class SimpleLayoutBinding extends EmptyBinding {
    public long mDirtyFlags = ((long) -1);

    public SimpleLayoutBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // One slot and no id map: slot 0 is the root, cast to ConstraintLayout.
        this(component, root, (ConstraintLayout) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);
    }

    private SimpleLayoutBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout constraintLayout) {
        super(bindingComponent, root);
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
        // Accepts any variable id by returning true, without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @NonNull
    public static SimpleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.bhaskar.divyamarathi.R.layout.fragment_epaper_main, root, attachToRoot);
    }
}
