/*
 * Connects the image viewer layout to an ImageViewerViewModel and to two included layouts, the
 * retry and message sections, whose bindings are nested in this one. invalidateAll,
 * setLifecycleOwner, hasPendingBindings and executeBindings each pass their work on to retryLayout
 * and msgLayout. The only view this binding writes to is the floating button. Its click listener
 * is attached on the first pass and reads the model at tap time to call onFabClick. Bits 0 to 2
 * are recorded, but only bit 3, the initial bind, drives view work here.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.click2.PositionClickListener;
import viewer.ImageViewerViewModel;

import com.bhaskar.divyamarathi.R;
import com.valbeto.libraries.androidcommons.imagezoom.ExtendedViewPager;

public final class ImageViewerBindingImpl extends ImageViewerBinding implements PositionClickListener.ItemClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // bit 0: retryLayout, bit 1: msgLayout, bit 2: imageViewerModel, bit 3: initial bind
    public long mDirtyFlags = -1L;

    static {
        // There are 14 slots. The root is slot 0, and the content ConstraintLayout in slot 1
        // contains the includes in slots 3 (retry) and 4 (message). The id table fills slots 5 to
        // 13, and the tagged floating button takes slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1
                , new String[]{"layout_retry", "layout_msg"}
                , new int[]{3, 4}
                , new int[]{R.layout.layout_retry, R.layout.layout_msg});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tablayout, 5);
        sViewsWithIds.put(R.id.tab_layout_divider, 6);
        sViewsWithIds.put(R.id.actionbarview, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
        sViewsWithIds.put(R.id.iv_right_arrow, 9);
        sViewsWithIds.put(R.id.iv_left_arrow, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
        sViewsWithIds.put(R.id.appbar, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
    } // static
    // listeners
    @Nullable
    public final PositionClickListener mOldFabClickListener;

    public ImageViewerBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ImageViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.view.View) bindings[7]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[9]
                , (LayoutMsgBinding) bindings[4]
                , (android.widget.ProgressBar) bindings[11]
                , (TextContentBinding) bindings[3]
                , (com.google.android.material.tabs.TabLayout) bindings[5]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[13]
                , (ExtendedViewPager) bindings[8]
        );
        // initialize components
        this.fab.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // Registers both included bindings as children of this one, before the root tag is set.
        setContainedBinding(this.msgLayout);
        setContainedBinding(this.retryLayout);
        setRootTag(root);
        // listeners
        mOldFabClickListener = new PositionClickListener(this, 1);
        // Also invalidates both nested bindings, so all three start fully dirty.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted, for the model. Any other id returns false and changes nothing.
        if (6 == variableId) {
            setImageViewerModel((ImageViewerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The nested bindings get the same owner, so they follow the same lifecycle as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        retryLayout.setLifecycleOwner(lifecycleOwner);
        msgLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        // The parent's own bits are checked first. Either nested binding with pending work also
        // counts, so a parent with flags 0 can still report true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (retryLayout.hasPendingBindings()) {
            return true;
        }
        if (msgLayout.hasPendingBindings()) {
            return true;
        }

        return false;
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning bit 3 replaces any pending bits. The nested bindings are invalidated
            // separately just below.
            mDirtyFlags = 8L;
        }
        retryLayout.invalidateAll();
        msgLayout.invalidateAll();
        requestRebind();
    }

    // dirty flag
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 on either nested binding marks a bit: 0x1 for retry, 0x2 for message.
        // Any other field id or local id returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                // retryLayout
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                // msgLayout
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Only the initial-bind bit attaches the listener. For example, flags 4 after
        // setImageViewerModel gives 4 & 8 = 0, so no view is touched.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.fab.setOnClickListener(mOldFabClickListener);
        }
        // The nested bindings run after the parent's own view work, each executing whatever it has
        // pending.
        executeBindingsOn(retryLayout);
        executeBindingsOn(msgLayout);
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int id, android.view.View view) {
        // localize variables for thread safety
        // imageViewerModel != null
        boolean imageViewerModelJavaLangObjectNull = false;
        // imageViewerModel
        ImageViewerViewModel imageViewerModel = this.imageViewerModel;
        // The model is read fresh on each tap, and a null model makes the tap do nothing. The id
        // is not checked because this binding creates only one listener.
        imageViewerModelJavaLangObjectNull = (imageViewerModel) != (null);
        if (imageViewerModelJavaLangObjectNull) {
            imageViewerModel.onCropClick();
        }
    }

    @Override
    public final void setImageViewerModel(@Nullable ImageViewerViewModel ImageViewerModel) {
        this.imageViewerModel = ImageViewerModel;
        synchronized (this) {
            // The model is used only when the button is tapped, so the rebind this bit requests
            // attaches nothing new.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
}
