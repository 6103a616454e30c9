/*
 * Holds three child views of the GPS selection layout (selection, location and loading), which a
 * subclass resolves and passes in.
 */
package app.ui.binding7;

import android.view.View;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bhaskar.divyamarathi.R;
import com.valbeto.libraries.geolocation.data.GeoLocationData;
import androidx.databinding.ViewDataBinding;

public abstract class GpsSelectionBinding extends ViewDataBinding {

   public static final int bindingVersion = 0;

    @NonNull
    public final View layoutGpsSelection;

    @NonNull
    public final View layoutGpsLocation;

    @NonNull
    public final View layoutGpsLoading;

    /**
     * The views are positional: selection, location, then loading. The zero means no observed
     * local fields.
     */
    public GpsSelectionBinding(Object component, View rooView, View selectionView,
                                       View locationView, View loadingView) {
        super(component, rooView, 0);

        this.layoutGpsSelection = selectionView;
        this.layoutGpsLocation = locationView;
        this.layoutGpsLoading = loadingView;
    }

    /** The location the screen found, which its address text shows */
    public abstract void setGeolocationViewModel(@Nullable GeoLocationData geolocationViewModel);

    @Nullable
    public abstract GeoLocationData getGeolocationViewModel();

    @NonNull
    public static GpsSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new GpsSelectionBindingImpl(inflater.inflate(R.layout.fragment_gps_selection, parent, attachToParent), null);
    }
}
