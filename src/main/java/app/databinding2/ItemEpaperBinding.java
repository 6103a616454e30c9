/*
 * Written in place of the binding that the data-binding compiler generates for item_epaper: one
 * e-paper card of the editions grid. The card shows the edition's thumbnail, name and date; a tap
 * on the card opens the edition and a tap on the download icon downloads it, both through the
 * EpaperActionListener, read at tap time.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.epaper.callbacks.EpaperActionListener;
import app.ui.binding6.BindingAdapters;
import app.ui.click2.PositionClickListener;
import com.bhaskar.divyamarathi.R;
import com.valbeto.epaper.epapermain.data.model.EpaperInfo;

/**
 * One PositionClickListener per tap target, each with its own id, so a single onItemClick tells
 * open and download apart.
 */
public final class ItemEpaperBinding extends ViewDataBinding implements PositionClickListener.ItemClickHandler {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final ImageView downloadIcon;
    /**
     * Read both when binding and at tap time.
     */
    @Nullable
    public EpaperInfo mEpaperInfo;
    @Nullable
    public EpaperActionListener mListener;
    /**
     * Id 1 reaches onItemClick as the open action.
     */
    @NonNull
    public final PositionClickListener openClickListener = new PositionClickListener(this, 1);
    /**
     * Id 2; onItemClick sends every id other than 1 to download.
     */
    @NonNull
    public final PositionClickListener downloadClickListener = new PositionClickListener(this, 2);
    // bit 0: listener, bit 1: epaperInfo, bit 2: initial bind
    public long mDirtyFlags = -1L;

    /**
     * Five slots, root, thumbnail, name, date and download icon, in the order the second
     * constructor casts them.
     */
    public ItemEpaperBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemEpaperBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.thumbImage = (ImageView) bindings[1];
        this.nameView = (TextView) bindings[2];
        this.dateView = (TextView) bindings[3];
        this.downloadIcon = (ImageView) bindings[4];
        // Clears the tags mapBindings used to find the views.
        this.rootLayout.setTag(null);
        this.thumbImage.setTag(null);
        this.nameView.setTag(null);
        this.dateView.setTag(null);
        this.downloadIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemEpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_epaper, root, attachToRoot, null);
    }

    @Nullable
    public EpaperInfo getEpaperInfo() {
        return mEpaperInfo;
    }

    /**
     * Sets bit 1 and raises property 11, the id setVariable maps to this setter.
     */
    public void setEpaperInfo(@Nullable EpaperInfo epaperInfo) {
        this.mEpaperInfo = epaperInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Nullable
    public EpaperActionListener getListener() {
        return mListener;
    }

    /**
     * Sets bit 0 and raises property 6; no view depends on the listener, so the pass that follows
     * writes nothing for it.
     */
    public void setListener(@Nullable EpaperActionListener listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Values are cast without a check, so a wrong type for id 6 or 11 throws ClassCastException;
     * any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (6 == variableId) {
            setListener((EpaperActionListener) variable);
        } else if (11 == variableId) {
            setEpaperInfo((EpaperInfo) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Replaces all flags with bit 2 alone, which both rewrites the info views and reinstalls the
     * click listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and cleared under the lock, so a setter that runs mid-pass schedules
     * another pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EpaperInfo epaperInfo = mEpaperInfo;
        // The mask 0x6 fires on a new info or a full invalidate; for example a fresh row given an
        // info has flags 4|2 = 6 and gets its image, texts and click listeners, while a later
        // setEpaperInfo leaves flags at 2 and rewrites only the image and texts. With a null info
        // the views are not written, and setText skips the write when a text is unchanged.
        if ((dirtyFlags & 0x6L) != 0L && epaperInfo != null) {
            BindingAdapters.bindImageUrl(this.thumbImage, epaperInfo.getThumbUrl());
            TextViewBindingAdapter.setText(this.nameView, epaperInfo.getName());
            TextViewBindingAdapter.setText(this.dateView, epaperInfo.getDisplayDate());
        }
        // Click listeners are installed only on a full invalidate, since they read the fields at
        // tap time and need no refresh.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.rootLayout.setOnClickListener(openClickListener);
            this.downloadIcon.setOnClickListener(downloadClickListener);
        }
    }

    @Override
    public final void onItemClick(int id, View view) {
        EpaperActionListener listener = mListener;
        EpaperInfo epaperInfo = mEpaperInfo;
        // A tap is ignored until both a listener and an info are set; both are read at tap time,
        // so a recycled row reports the info it holds at that moment.
        if (listener == null || epaperInfo == null) {
            return;
        }
        if (id == 1) {
            listener.onEpaperOpen(view, epaperInfo);
        } else {
            listener.onEpaperDownload(view, epaperInfo);
        }
    }
}
