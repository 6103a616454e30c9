/*
 * Binds a heading item layout: it holds an EpaperViewActionListener, attaches one click listener
 * to the title view, and forwards taps on that view to the listener's onDownloadClicked.
 * mDirtyFlags records pending work under the instance lock. setItem sets bit 1 and invalidateAll
 * sets bit 2. executeBindings snapshots and clears the flags, and attaches the listener only when
 * bit 2 was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.epaper.callbacks.EpaperViewActionListener;
import app.ui.click2.PositionClickListener;
import com.bhaskar.divyamarathi.R;

public final class HeadingMessageBinding extends ItemHeadingBinding implements PositionClickListener.ItemClickHandler {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's invalidateAll immediately replaces it with 2,
     * so the first executeBindings attaches the click listener.
     */
    public long mDirtyFlags = ((long) -1);
    @Nullable
    public final PositionClickListener mboundView1;

    static {
        sViewsWithIds.put(R.id.heading_imageview, 2);
        sViewsWithIds.put(R.id.msg_textview, 3);
    }

    public HeadingMessageBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: index 0 is the root ConstraintLayout, 1 the title TextView, and 2 and 3 the
        // views listed in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private HeadingMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (TextView) bindings[1], bindingComponent);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Position 1 is passed back to onItemClick as p, which ignores it because this layout has
        // one clickable view.
        this.mboundView1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int p, View view) {
        // The item is read at tap time, so a listener set after binding is the one used. A null
        // item makes the tap do nothing.
        EpaperViewActionListener epaperViewActionListener = this.item;
        if (epaperViewActionListener != null) {
            epaperViewActionListener.onDownloadClicked(view);
        }
    }

    @Override
    public final void setItem(@Nullable EpaperViewActionListener item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of id 13, the only id setVariable accepts, before scheduling a
        // rebind.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The click listener is attached only on a full rebind.
        if ((j & 2) != 0) {
            this.titleView.setOnClickListener(this.mboundView1);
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (13 != variableId) {
            return false;
        }
        setItem((EpaperViewActionListener) variable);
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
