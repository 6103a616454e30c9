/*
 * Renders one city row by writing the city name into the text view and marking the view selected
 * when the city is selected. dirtyFlags holds two bits: 0x1, set by setCity, and 0x2, set by
 * invalidateAll. executeBindings takes and clears both under the lock and updates the view when
 * either is set.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valbeto.features.locationselection.data.CityData;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

public final class CityItemBindingImpl extends CityItemBinding {
    public long dirtyFlags = -1;


    public CityItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A size of 2 with no id map: slot 0 is the root FrameLayout and slot 1 is the name view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private CityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialTextView) bindings[1]);
        cityNameView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCity(@Nullable CityData city) {
        this.city = city;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Id 4 is the same id that setVariable accepts for the city, so variable setting and
        // change notification match.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        CityData city = this.city;
        String cityNameString = "";

        // The mask 0x3 covers both bits. For example, after invalidateAll the flags are 0x2, and
        // 0x2 & 0x3 is non-zero, so the row is redrawn.
        if ((dirtyFlags & 0x3L) != 0) {
            // A trailing space is appended, so a city named Pune is shown as "Pune ".
            cityNameString =  ((city != null) ? (city.getName()) : null)
                    + " ";

        }

        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.cityNameView, cityNameString);
            TextView v = this.cityNameView;
            Intrinsics.checkNotNullParameter(v, "cityName");
            // With no city set, the view is shown as not selected.
            v.setSelected(city != null && city.getSelected());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setCity((CityData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
