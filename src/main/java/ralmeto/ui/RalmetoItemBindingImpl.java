/*
 * Fills one ralmeto row. setRalmeto stores the entity, marks it dirty and requests a rebind;
 * executeBindings later copies displayName, letters and img into the title, subtitle and image
 * views. mDirtyFlags is the state these calls share, and it is read and cleared under the object
 * lock. Bit 1 means the entity changed and bit 2 means everything must be redrawn.
 */
package ralmeto.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bhaskar.divyamarathi.R;
import com.valbeto.features.ralmeto.data.datasource.models.RalmetoInfoEntity;

import app.imageloader.GlideImageLoader;
import app.imageloader.ImageLoader;
import app.imageloader.ImageOptions;
import app.imageloader.DiskCacheStrategy;
import app.imageloader.ImageTarget;
import app.imageloader.Priority;

import kotlin.jvm.internal.Intrinsics;

public final class RalmetoItemBindingImpl extends RalmetoItemBinding {
    /**
     * Pending-change bits. Any nonzero value makes hasPendingBindings true, and executeBindings
     * redraws the views when either of the two low bits is set.
     */
    public long mDirtyFlags;

    public RalmetoItemBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // mapBindings returns four slots, matching the casts below: 0 is the root LinearLayout, 1
        // the image, 2 the title and 3 the subtitle.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    // Receives the views found by mapBindings so they can be handed to the super constructor.
    private RalmetoItemBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(view, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], dataBindingComponent);
        this.mDirtyFlags = -1L;
        // Clears the tags the layout used to mark bound views, now that the views are held in
        // fields.
        this.image.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(view);
        // Sets the flags to 2, so the first executeBindings draws the row even before any entity
        // is set.
        invalidateAll();
    }

    @Override
    public final void setRalmeto(@Nullable RalmetoInfoEntity ralmetoInfoEntity) {
        this.ralmeto = ralmetoInfoEntity;
        // Bit 1 records that the entity changed. The id passed to notifyPropertyChanged is the
        // same one setVariable accepts.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String letters;
        String imageUrl;
        // The flags are read and zeroed in one locked step. A setRalmeto that runs during binding
        // therefore sets a fresh bit and is bound on the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RalmetoInfoEntity ralmetoInfoEntity = this.ralmeto;
        String displayName = null;
        // With no entity, all three values stay null, so the title and subtitle are set to null.
        if ((dirtyFlags & 3) == 0 || ralmetoInfoEntity == null) {
            letters = null;
            imageUrl = null;
        } else {
            displayName = ralmetoInfoEntity.displayName;
            letters = ralmetoInfoEntity.letters;
            imageUrl = ralmetoInfoEntity.img;
        }
        if ((dirtyFlags & 3) != 0) {
            ImageView imageView = this.image;
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            if (imageUrl != null) {
                Intrinsics.checkNotNullParameter(imageUrl, "url");
                Context context = imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "imageView.context");
                GlideImageLoader.Companion.getInstance(context).load(imageView, imageUrl, new ImageOptions(R.drawable.ralmeto_placeholder, 0, 1f,
                        DiskCacheStrategy.AUTOMATIC, Priority.NORMAL, java.util.Collections.emptyList(), ImageOptions.Companion.getDefaultSize(),
                        ImageOptions.Companion.getDefaultSize(), ImageTarget.Drawable, null, false, null), null, null, null);
            } else {
                imageView.setImageDrawable(null);
            }
            TextViewBindingAdapter.setText(this.title, displayName);
            TextViewBindingAdapter.setText(this.subtitle, letters);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object obj) {
        if (11 == variableId) {
            setRalmeto((RalmetoInfoEntity) obj);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
