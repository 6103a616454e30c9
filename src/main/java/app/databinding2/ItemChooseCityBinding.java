/*
 * Written in place of the binding that the data-binding compiler generates for item_choose_city:
 * the editions grid's row that asks for a city. A tap on the row reaches the
 * EpaperItemClickListener, read at tap time.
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

import app.epaper.callbacks.EpaperItemClickListener;
import app.ui.click2.PositionClickListener;
import com.bhaskar.divyamarathi.R;

/**
 * Implements the row's click handler so that the PositionClickListener it owns routes taps back
 * here.
 */
public final class ItemChooseCityBinding extends ViewDataBinding implements PositionClickListener.ItemClickHandler {
    @NonNull
    public final FrameLayout rootLayout;
    @Nullable
    public EpaperItemClickListener mListener;
    /**
     * The id 1 is passed back to onItemClick, which does not look at it, since the row has a
     * single tap target.
     */
    @NonNull
    public final PositionClickListener rowClickListener = new PositionClickListener(this, 1);
    // bit 0: listener, bit 1: initial bind
    public long mDirtyFlags = -1L;

    /**
     * Maps one slot, the root FrameLayout, whose tag is cleared; invalidateAll leaves only bit 1
     * set, so the first pass installs the row's click listener.
     */
    public ItemChooseCityBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) mapBindings(bindingComponent, root, 1, null, null)[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemChooseCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_choose_city, root, attachToRoot, null);
    }

    @Nullable
    public EpaperItemClickListener getListener() {
        return mListener;
    }

    /**
     * Sets bit 0 and raises property 13, the id setVariable accepts; executeBindings does nothing
     * for bit 0 because taps read the field, so after construction flags 2|1 = 3 install the click
     * listener once, and a later setListener leaves flags at 1 and touches no view.
     */
    public void setListener(@Nullable EpaperItemClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 13 is declined, and the value is cast without a check, so a wrong type
        // throws ClassCastException.
        if (13 != variableId) {
            return false;
        }
        setListener((EpaperItemClickListener) variable);
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a setter called during the pass marks a fresh
     * pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            this.rootLayout.setOnClickListener(rowClickListener);
        }
    }

    /**
     * With no listener set the tap is ignored; the view passed on is the tapped row.
     */
    @Override
    public final void onItemClick(int id, View view) {
        EpaperItemClickListener listener = mListener;
        if (listener != null) {
            listener.onViewClicked(view);
        }
    }
}
