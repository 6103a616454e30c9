/*
 * Resolves the three views of the GPS selection layout by id and keeps a single dirty flag.
 * invalidateAll sets the flag to 1, executeBindings clears it, and hasPendingBindings is true
 * while it is non-zero.
 */
package app.ui.binding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bhaskar.divyamarathi.R;
import com.valbeto.libraries.geolocation.data.GeoLocationData;

public final class GpsSelectionBindingImpl extends GpsSelectionBinding {
    public static final SparseIntArray idViews = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        // The numbers are slots in the array mapBindings fills; slot 0 is the root FrameLayout,
        // hence a size of 4.
        idViews.put(R.id.layout_gps_selection, 1);
        idViews.put(R.id.layout_gps_location, 2);
        idViews.put(R.id.layout_gps_loading, 3);
    }

    public GpsSelectionBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, idViews));
    }

    private GpsSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (View) bindings[2], (View) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    private GeoLocationData geolocationViewModel;

    @Override
    public void setGeolocationViewModel(@Nullable GeoLocationData geolocationViewModel) {
        this.geolocationViewModel = geolocationViewModel;
    }

    @Override
    @Nullable
    public GeoLocationData getGeolocationViewModel() {
        return geolocationViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for every id, and no value is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is all executeBindings does; no view is changed.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
