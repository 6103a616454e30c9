/*
 * Binds a retry-message layout: its TextView gets one PositionClickListener, and taps go to the
 * ViewClickListener model's onClick with the tapped view. setModel ORs bit 1 into mDirtyFlags, and
 * invalidateAll sets the flags to 2. executeBindings takes and clears the flags under the lock and
 * attaches the listener only when bit 2 is present, so model changes alone never re-attach it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.magazine.callback.ViewClickListener;
import app.ui.click2.PositionClickListener;
import com.bhaskar.divyamarathi.R;

public final class RetryMessageBinding extends TextContentBinding implements PositionClickListener.ItemClickHandler {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits start set, and the constructor's invalidateAll leaves 2. A setModel before the
     * first bind makes it 3, and that bind attaches the listener.
     */
    public long mDirtyFlags = ((long) -1);
    @Nullable
    public final PositionClickListener mboundView1;

    static {
        sViewsWithIds.put(R.id.retry_msg_textview, 2);
    }

    public RetryMessageBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: 0 the root ConstraintLayout, 1 the TextView passed up as textView, and 2
        // the view listed in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private RetryMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        this.mboundView1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int p, View view) {
        // The model is read when the tap happens, so a null model makes the tap a no-op.
        ViewClickListener viewClickListener = this.model;
        if (viewClickListener != null) {
            viewClickListener.onClick(view);
        }
    }

    @Override
    public final void setModel(@Nullable ViewClickListener model) {
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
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
            this.textView.setOnClickListener(this.mboundView1);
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
        // Only id 18 is accepted; setVariable(18, null) clears the model and still returns true.
        if (18 != variableId) {
            return false;
        }
        setModel((ViewClickListener) variable);
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
