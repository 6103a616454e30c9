/*
 * Binds a news item row so that tapping its action view calls onShareClicked on the bound item.
 * setItem stores the item and flags bit 0. The click listener is attached only on the first
 * executeBindings, which the constructor's invalidateAll arranges. Because the listener reads the
 * item when the tap happens, replacing the item never requires rebinding a view.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.click2.PositionClickListener;
import app.epaper.callbacks.EpaperViewActionListener;

import com.bhaskar.divyamarathi.R;

public final class NewsItemBindingImpl extends NewsItemBinding implements PositionClickListener.ItemClickHandler {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    // bit 0: item, bit 1: initial bind
    public long mDirtyFlags = -1L;

    public NewsItemBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Four slots: the root at 0 and the action view at 1 from binding tags, while the id table
        // fills 2 and 3.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 3 becomes titleView and slot 1 becomes actionView. Slot 2 is located but not kept.
        super(root, (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1], bindingComponent);
        // initialize components
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);

        // The only id is 1, and onItemClick never looks at the id.
        clickListener = new PositionClickListener(this, 1);

        invalidateAll();
    }

    // listeners
    @Nullable
    public final PositionClickListener clickListener;

    @Override
    public final void onItemClick(int id, View v) {
        // localize variables for thread safety
        EpaperViewActionListener listener = item;
        // A null item makes the tap do nothing.
        boolean listenerNotNull = listener != null;
        if (listenerNotNull) {
            listener.onShareClicked(v);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Bit 1 is set only by invalidateAll. setItem alone sets flags 1, and 1 & 2 = 0, so the
        // listener is never reattached.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.actionView.setOnClickListener(clickListener);
        }
    }

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.heading_imageview, 2);
        sViewsWithIds.put(R.id.msg_textview, 3);
    } // static

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 13 is accepted. Other ids return false and leave the item unchanged.
        if (13 == variableId) {
            setItem((EpaperViewActionListener) variable);
        } else {
            variableSet = false;
        }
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
            // Plain assignment drops any pending item bit. executeBindings tests only bit 1, so
            // nothing is lost.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    public final void setItem(@Nullable EpaperViewActionListener Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
}
