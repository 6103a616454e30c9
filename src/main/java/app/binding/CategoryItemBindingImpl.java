/*
 * Binds a PrefCategory to a category row. setCategory marks the binding dirty and requests a
 * rebind. executeBindings then loads the category image, sets the title, and shows the arrow only
 * for a selected category. Dirty bits, guarded by the instance lock, record what changed between a
 * setter and the next bind.
 */
package app.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bhaskar.divyamarathi.R;
import com.valbeto.features.categorypreference.data.models.PrefCategory;

import app.imageloader.DiskCacheStrategy;
import app.imageloader.ImageTarget;
import app.imageloader.Priority;

import app.imageloader.GlideImageLoader;
import app.imageloader.ImageLoader;
import app.imageloader.ImageOptions;

public final class CategoryItemBindingImpl extends CategoryItemBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // category_layout has no binding tag, so it is found by id and placed at index 4 of the
        // bindings array.
        sViewsWithIds.put(R.id.category_layout, 4);
    }
    // Dirty bits: 0x1 = category changed, 0x2 = full rebind requested.
    public long mDirtyFlags = -1L;

    public CategoryItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five views are collected: the root at 0, the image, arrow and title at 1 to 3, and
        // category_layout at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.arrowIcon.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind and replaces the all-ones starting flag value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed, because executeBindings treats either low bit as a
            // reason to bind everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the category; any other id is reported as not handled.
        if (3 == variableId) {
            setCategory((PrefCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable PrefCategory category) {
        this.prefCategory = category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings()  {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setter that runs during the bind
            // marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        @Nullable
        final PrefCategory category = this.prefCategory;

        int arrowVisibility = 0;
        boolean isSelected = false;
        String imgUrl = null;
        String displayName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null category leaves the image URL and the title null, and the arrow hidden.
            if (category != null) {
                imgUrl = category.getImageUrl();
                isSelected = category.getSelected();
                displayName = category.getDisplayName();
            }
            if ((dirtyFlags & 0x3L) != 0) { dirtyFlags |= isSelected ? 0x8L : 0x4L; }
            // Example: a selected category makes the arrow VISIBLE; an unselected one makes it
            // GONE.
            arrowVisibility = isSelected ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            AppCompatImageView imageView = this.imageView;
            GlideImageLoader.Companion companion = GlideImageLoader.Companion;
            Context context = imageView.getContext();
            // The loader is taken from the view's context and is asked to load imgUrl even when it
            // is null.
            companion.getInstance(context).load(imageView, imgUrl, new ImageOptions(0, 0, 1f,
                    DiskCacheStrategy.AUTOMATIC, Priority.NORMAL, java.util.Collections.emptyList(), ImageOptions.Companion.getDefaultSize(),
                    ImageOptions.Companion.getDefaultSize(), ImageTarget.Drawable, null, false, null), null, null, null);
            this.arrowIcon.setVisibility(arrowVisibility);
            TextViewBindingAdapter.setText(this.titleText, displayName);
        }
    }
}
