/*
 * Concrete binding for the city selection layout: it maps view ids to slots, resolves the views
 * once in the constructor and hands them to CitySelectionBinding. Its only state is dirtyFlags,
 * which invalidateAll sets, executeBindings clears and hasPendingBindings reads, all under the
 * object lock.
 */
package app.ui.binding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import app.locationselection.viewmodel.CitySelectionViewModel;

public final class CitySelectionBindingImpl extends CitySelectionBinding  {
    /**
     * Each number is an index into the array mapBindings returns; slot 0 is the root, so 12 ids
     * need 13 slots.
     */
    public static final SparseIntArray idViews;
    public long dirtyFlags;

    @Override
    public void bindContent() {
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idViews = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        idViews.put(R.id.tv_skip, 2);
        idViews.put(R.id.frameLayout, 3);
        idViews.put(R.id.edit_text_search, 4);
        idViews.put(R.id.image_view_close, 5);
        idViews.put(R.id.main_content, 6);
        idViews.put(R.id.txt_view_empty_msg, 7);
        idViews.put(R.id.text_view_gps, 8);
        idViews.put(R.id.recycler_view_all_cities, 9);
        idViews.put(R.id.bottom_view, 10);
        idViews.put(R.id.btn_submit, 11);
        idViews.put(R.id.progress_bar, 12);
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public CitySelectionBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // Example: btn_submit is registered under 11, so bindings[11] is the MaterialButton passed
        // as btnSubmit. Changing a number in the static block means changing the matching index
        // here.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 13, null, idViews));
    }

    private CitySelectionBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, (RelativeLayout) bindings[10], (MaterialButton) bindings[11], (EditText) bindings[4], (ImageView) bindings[5],
                (ProgressBar) bindings[12], (RecyclerView) bindings[9], (MaterialTextView) bindings[8], (Toolbar) bindings[1],
                (MaterialTextView) bindings[2], (TextView) bindings[7]
        );

        // The -1 is overwritten at once by invalidateAll, which sets 2 and requests a rebind so
        // that executeBindings runs.
        this.dirtyFlags = -1;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Runs after the tag of the root CoordinatorLayout has been cleared, and stores this
        // binding on the root view.
        setRootTag(rootView);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted, and its value is cast to CitySelectionViewModel, so a
        // value of another type throws; every other id returns false.
        if (5 == variableId) {
            CitySelectionViewModel viewModel = (CitySelectionViewModel) variable;
        }
        else
            variableSet = false;

        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole rebind, and it is what makes hasPendingBindings return
        // false afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
