/*
 * Binds one RajyaData item to a row with an icon, a name and a selection indicator. setRajya and
 * invalidateAll record pending work as bits in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears that mask under the lock, then pushes the icon URL, the name and the
 * selected state into the views. Bit 0x1 marks a new rajya value and bit 0x2 a full invalidation,
 * and either one makes executeBindings redo every view.
 */
package app.ui.binding7;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bhaskar.divyamarathi.R;
import com.valbeto.features.locationselection.data.RajyaData;
import com.google.android.material.textview.MaterialTextView;

import app.imageloader.GlideImageLoader;
import app.imageloader.ImageLoader;
import app.imageloader.ImageOptions;
import kotlin.collections.CollectionsKt;
import image.transform.ImageTransform;
import app.imageloader.DiskCacheStrategy;
import app.imageloader.ImageTarget;
import app.imageloader.Priority;

public final class RajyaSelectionBinding extends RajyaItemBinding {
    public long mDirtyFlags = -1L;

    public RajyaSelectionBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The layout has four tagged views, so mapBindings returns an array of four, which the
        // private constructor then indexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private RajyaSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (MaterialTextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.rajyaSelection.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rajyaName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so any pending 0x1 is dropped, but 0x2 alone
                // still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the only id this binding accepts; any other id returns false, so the caller knows
        // nothing was set.
        if (17 == variableId) {
            setRajya((RajyaData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setRajya(@Nullable RajyaData Rajya) {
        this.rajya = Rajya;
        synchronized(this) {
            // Example: right after construction the mask is 0x2; this makes it 0x3, and
            // executeBindings then reads 0x3, resets it to 0 and rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the mask in one locked step means that a setRajya arriving
            // during binding sets a fresh bit, which the next pass picks up instead of it being
            // cleared unseen.
            mDirtyFlags = 0;
        }
        final RajyaData Rajya = rajya;
        java.lang.String rajyaNameRajyaName = null;
        java.lang.String rajyaIconUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null rajya leaves the name and the icon URL null, and both are passed to the
                // views as they are.
                if (Rajya != null) {
                    // read rajya.name
                    rajyaNameRajyaName = Rajya.getName();
                    // read rajya.iconUrl
                    rajyaIconUrl = Rajya.getIconUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            Context context = this.imageView.getContext();
            // The shared GlideImageLoader for the view's context loads the URL with a placeholder
            // drawable, rounded corners of 72 and center-crop scaling.
            GlideImageLoader.Companion.getInstance(context).load(this.imageView, rajyaIconUrl, new ImageOptions(R.drawable.ic_bhaskar_placeholder_4x3, 0, 1f,
                    DiskCacheStrategy.AUTOMATIC, Priority.NORMAL, CollectionsKt.listOf(ImageTransform.CenterCrop.INSTANCE, new ImageTransform.RoundedCorner(72)),
                    ImageOptions.Companion.getDefaultSize(), ImageOptions.Companion.getDefaultSize(), ImageTarget.Drawable, null, false, null), null, null, null);
            // The indicator and the name get the same selected state, so their state-based
            // drawables or colors switch together.
            this.rajyaSelection.setSelected(Rajya != null && Rajya.getSelected());
            TextViewBindingAdapter.setText(this.rajyaName, rajyaNameRajyaName);
            this.rajyaName.setSelected(Rajya != null && Rajya.getSelected());
        }
    }
}
