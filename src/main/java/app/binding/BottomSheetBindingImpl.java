/*
 * Binds a CysaTraViewModel to the category-preference bottom sheet. The done group is shown
 * when the done LiveData holds true. For deep-link data, the skip button is shown and the close
 * icon hidden. Clicks on the close icon, close button and skip button go back to the view model.
 * Setters and LiveData changes set dirty bits under the instance lock, and executeBindings reads
 * them to choose which views to update; the click listeners are attached only on a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.comscore.R;
import com.google.android.material.button.MaterialButton;

import app.ui.click.ClickDispatcher;

import talrovan.CysaTraViewModel;

public final class BottomSheetBindingImpl extends BottomSheetBinding implements ClickDispatcher.ClickHost {

    @Nullable
    public final ClickDispatcher skipClickListener;
    @Nullable
    public final ClickDispatcher closeButtonClickListener;
    @Nullable
    public final ClickDispatcher closeIconClickListener;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These views are found by id rather than by binding tag; recycler_view lands at index 8,
        // the slot passed to the super constructor's RecyclerView argument.
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(com.bhaskar.divyamarathi.R.id.subtitle, 6);
        sViewsWithIds.put(com.bhaskar.divyamarathi.R.id.close_skip_barrier, 7);
        sViewsWithIds.put(com.bhaskar.divyamarathi.R.id.recycler_view, 8);
        sViewsWithIds.put(com.bhaskar.divyamarathi.R.id.footer_separator, 9);
    }
    // Dirty bits: 0x1 = done LiveData changed, 0x2 = view model changed, 0x4 = full rebind requested.
    public long mDirtyFlags = -1L;

    public BottomSheetBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Ten views are mapped: tagged views at 0 to 4 and the id-only views at 5 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private BottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Group) bindings[4]
            , (MaterialButton) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (RecyclerView) bindings[8]
            , (MaterialButton) bindings[2]
            );
        this.doneGroup.setTag(null);
        this.closeButton.setTag(null);
        this.closeIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.skipButton.setTag(null);
        setRootTag(root);
        // Each dispatcher carries the source id that onClick uses to tell the three controls
        // apart.
        skipClickListener = new ClickDispatcher(this, 2);
        closeButtonClickListener = new ClickDispatcher(this, 3);
        closeIconClickListener = new ClickDispatcher(this, 1);
        // Sets the full-rebind bit 0x4, the only bit that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 12 is the view model; other ids are not handled.
        if (12 == variableId) {
            setViewModel((CysaTraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CysaTraViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next bind read both the done state and the deep-link flag again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the done LiveData registered in executeBindings; a value change to it
        // (field id 0) sets bit 0x1, and returning true asks for a rebind.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings()  {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        @Nullable
        final CysaTraViewModel viewModel = this.viewModel;

        int closeIconVisibility = 0;
        int doneGroupVisibility = 0;
        int skipButtonVisibility = 0;
        // 0x7 covers every dirty bit, so the done LiveData is read and registered again on every
        // bind.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData doneLiveData = null;
            if (viewModel != null) {
                doneLiveData = viewModel.getDoneLiveDataReadOnly();
            }
            // Registering the current LiveData moves observation away from a previous view model's
            // LiveData; a null LiveData leaves nothing observed.
            updateLiveDataRegistration(0, doneLiveData);
            // safeUnbox turns a missing LiveData or a null value into false, so the done group
            // stays GONE until true arrives.
            boolean done = ViewDataBinding.safeUnbox(doneLiveData != null ? (Boolean) doneLiveData.getValue() : null);
            if ((dirtyFlags & 0x7L) != 0) { dirtyFlags |= done ? 0x100L : 0x80L; }
            doneGroupVisibility = done ? View.VISIBLE : View.GONE;

            // Skipped when only the LiveData bit 0x1 is set, so a done change leaves the close
            // icon and skip button untouched.
            if ((dirtyFlags & 0x6L) != 0) {
                boolean fromDeepLink = false;
                if (viewModel != null) {
                    fromDeepLink = viewModel.getCategoryPreferenceDeepLinkData().getSkippable();
                }
                if ((dirtyFlags & 0x6L) != 0) { dirtyFlags |= fromDeepLink ? 0x10L | 0x40L : 0x8L | 0x20L; }
                // Example: with deep-link data, skip is VISIBLE and the close icon GONE; otherwise
                // skip is GONE and closeIconVisibility keeps its initial 0, which is View.VISIBLE.
                skipButtonVisibility = fromDeepLink ? View.VISIBLE : View.GONE;
                if (fromDeepLink) {
                    closeIconVisibility = View.GONE;
                }
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.doneGroup.setVisibility(doneGroupVisibility);
        }
        // Runs only on a full rebind; the dispatchers are final, so later binds would have nothing
        // new to attach.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(closeButtonClickListener);
            this.closeIcon.setOnClickListener(closeIconClickListener);
            this.skipButton.setOnClickListener(skipClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.closeIcon.setVisibility(closeIconVisibility);
            this.skipButton.setVisibility(skipButtonVisibility);
        }
    }
}
