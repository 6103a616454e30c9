/*
 * Binds one rajya row: a flag image, a selected-state image and a name text, with the displayed
 * RajyaData kept in the @Bindable rajya field. A subclass passes in the views and implements
 * setRajya.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valbeto.features.locationselection.data.RajyaData;
import com.bhaskar.divyamarathi.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class RajyaItemBinding extends ViewDataBinding {

    public static final int bindingVersion = 0;

    @Bindable
    public RajyaData rajya;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView rajyaSelection;


    @NonNull
    public final MaterialTextView rajyaName;


    /**
     * The views are positional: flag image, selected image, then name view. The zero passed on
     * means no observed local fields.
     */
    public RajyaItemBinding(
                            Object component,
                            View view,
                           ImageView flagImageView,
                           ImageView selectedImageView,
                           MaterialTextView rajyaNameView) {
        super(component, view, 0);

        this.imageView = flagImageView;
        this.rajyaSelection = selectedImageView;
        this.rajyaName = rajyaNameView;


    }


    public abstract void setRajya(@Nullable RajyaData rajya);


    public static RajyaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_rajya, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new RajyaSelectionBinding(root, null);
    }
}
