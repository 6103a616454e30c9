/*
 * Declares the view fields and the bindable PrefCategory for one category row; the generated
 * implementation puts the category into the views through setCategory.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valbeto.features.categorypreference.data.models.PrefCategory;

public abstract class CategoryItemBinding extends ViewDataBinding {
    @Bindable
    public PrefCategory prefCategory;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final ConstraintLayout categoryLayout;
    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final TextView titleText;

    public CategoryItemBinding(
            Object _bindingComponent,
            View _root,
            AppCompatImageView imageView,
            ConstraintLayout categoryLayout,
            AppCompatImageView arrowIcon,
            TextView titleText) {
        // No observable local fields, so a change inside a PrefCategory never refreshes the row;
        // only a new setCategory call does.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.categoryLayout = categoryLayout;
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
    }

    public abstract void setCategory(@Nullable PrefCategory prefCategory);

    /** The bound category, which CategoryViewHolder sets as a property */
    @Nullable
    public PrefCategory getCategory() {
        return prefCategory;
    }
}
