/*
 * Resolves the views of the city list layout by id into slots and passes them to CityListBinding.
 * It keeps one dirty flag that invalidateAll sets to 1 and executeBindings clears, with nothing
 * else to bind.
 */
package app.ui.binding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bhaskar.divyamarathi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class CityListBindingImpl extends CityListBinding {
    public static final SparseIntArray idViews = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        // Seven ids plus the root in slot 0 give the size 8 passed to mapBindings.
        idViews.put(R.id.toolbar, 1);
        idViews.put(R.id.tv_skip, 2);
        idViews.put(R.id.main_content, 3);
        idViews.put(R.id.recycler_view, 4);
        idViews.put(R.id.bottom_view, 5);
        idViews.put(R.id.btn_submit, 6);
        idViews.put(R.id.progress_bar, 7);

    }

    public CityListBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {

        // Example: bottom_view is slot 5 and btn_submit is slot 6, so bindings[5] becomes
        // rootLayout and bindings[6] becomes submitButton. Moving a slot number means moving the
        // index here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, idViews));
    }

    private CityListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[5], (MaterialButton) bindings[6], (ProgressBar) bindings[7],(RecyclerView) bindings[4],(Toolbar) bindings[1],(MaterialTextView) bindings[2]);

        ((CoordinatorLayout) bindings[0]).setTag(null);

        // Runs after the tag of the root has been cleared; invalidateAll then requests the first
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id, and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
