/*
 * Written in place of the binding that the data-binding compiler generates for
 * fragment_magazine_controller: the magazine router's screen, a root FrameLayout with no tagged
 * children and no variables.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bhaskar.divyamarathi.R;

/**
 * The layout has nothing to bind, so the dirty flag only tracks whether a first pass has run.
 */
public final class FragmentMagazineControllerBinding extends ViewDataBinding {
    public long mDirtyFlags = -1L;

    public FragmentMagazineControllerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        ((FrameLayout) mapBindings(bindingComponent, root, 1, null, null)[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentMagazineControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through ViewDataBinding.inflateInternal with no binding component; the object
        // returned is the binding that the binding mapper builds for fragment_magazine_controller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_magazine_controller, root, attachToRoot, null);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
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
     * There is nothing to write, so a pass only clears the flag, and hasPendingBindings turns
     * false after the first pass.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
