/*
 * Binds one city row. The @Bindable city field holds the CityData shown in cityNameView, and the
 * subclass implements setCity.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valbeto.features.locationselection.data.CityData;
import com.bhaskar.divyamarathi.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class CityItemBinding extends ViewDataBinding {

    public static final int bindingVersion = 0;

    @Bindable
    public CityData city;

    @NonNull
    public final MaterialTextView cityNameView;


    public CityItemBinding(
                           Object component,
                           View view,
                           MaterialTextView cityNameView) {
        // The zero means no local fields are observed; the city is pushed in through setCity.
        super(component, view, 0);

        this.cityNameView = cityNameView;


    }

    public abstract void setCity(@Nullable CityData city);


    public static CityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new CityItemBindingImpl(inflater.inflate(R.layout.item_city, parent, attachToParent), null);
    }
}
