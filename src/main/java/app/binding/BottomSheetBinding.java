/*
 * Declares the views of the category-preference bottom sheet and its bindable
 * CysaTraViewModel; the implementation supplies setViewModel and the binding logic.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bhaskar.divyamarathi.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import talrovan.CysaTraViewModel;

public abstract class BottomSheetBinding extends ViewDataBinding  {
    public static final int DEFAULT_VALUE;
    @Bindable
    public CysaTraViewModel viewModel;
    @NonNull
    public final Group doneGroup;
    @NonNull
    public final MaterialButton closeButton;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialButton skipButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public BottomSheetBinding(
            Object _bindingComponent,
            View _root,
            Group doneGroup,
            MaterialButton closeButton,
            AppCompatImageView closeIcon,
            RecyclerView recyclerView,
            MaterialButton skipButton
            ) {
        // One observable local field, which the implementation uses for the view model's done
        // LiveData so that a change to it triggers a rebind.
        super(_bindingComponent, _root, 1);
        this.doneGroup = doneGroup;
        this.closeButton = closeButton;
        this.closeIcon = closeIcon;
        this.recyclerView = recyclerView;
        this.skipButton = skipButton;
    }
    public abstract void setViewModel(@Nullable CysaTraViewModel viewModel);

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new BottomSheetBindingImpl(inflater.inflate(R.layout.category_preference_sheet, parent, attachToParent), null);
    }
}
