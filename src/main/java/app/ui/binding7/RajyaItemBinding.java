/*
 * Binds one rajya row: a flag image, a selected-state image and a name text, with the displayed
 * RajyaData kept in the @Bindable rajya field. A subclass passes in the views and implements
 * setRajya.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valbeto.features.locationselection.data.RajyaData;
import com.google.android.material.textview.MaterialTextView;

public abstract class RajyaItemBinding extends ViewDataBinding {

    public static final int bindingVersion = 0;

    @Bindable
    public RajyaData rajya;

    @NonNull
    public final ImageView flagImageView;

    @NonNull
    public final ImageView selectedImageView;


    @NonNull
    public final MaterialTextView rajyaNameView;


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

        this.flagImageView = flagImageView;
        this.selectedImageView = selectedImageView;
        this.rajyaNameView = rajyaNameView;


    }


    public abstract void setRajya(@Nullable RajyaData rajya);

}
