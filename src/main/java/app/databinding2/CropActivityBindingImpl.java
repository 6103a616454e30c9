/*
 * Binds an image-crop screen whose layout declares no variables or expressions. It only collects
 * the toolbar, crop view, floating button, image, share button and progress bar into typed fields.
 * mapBindings fills seven slots by looking up the view ids in the static table. executeBindings
 * has nothing to write, so it only clears the dirty flags.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bhaskar.divyamarathi.R;

public final class CropActivityBindingImpl extends ImageCropBinding {

    /**
     * Maps view ids to slots 1 through 6 of the bindings array. Slot 0 is the root
     * CoordinatorLayout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    public CropActivityBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private CropActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
                , (com.theartofdev.edmodo.cropper.CropImageView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ProgressBar) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
        );
        // initialize components
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0, so hasPendingBindings reports true until the first executeBindings clears
        // it.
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
        // Nothing is observed, so this always reports no change.
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the only work, which is what lets hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.cropped_image_view, 2);
        sViewsWithIds.put(R.id.crop_fab, 3);
        sViewsWithIds.put(R.id.share_button, 4);
        sViewsWithIds.put(R.id.image_view, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    } // static
    /**
     * Field initializers run before the constructor body even though this field is declared last.
     * invalidateAll's value of 1 therefore replaces the -1.
     */
    public long mDirtyFlags = -1L;
}
