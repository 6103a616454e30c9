/*
 * Holds three child views of the GPS selection layout (selection, location and loading), which a
 * subclass resolves and passes in.
 */
package app.ui.binding7;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GpsSelectionBinding extends ViewDataBinding {

   public static final int bindingVersion = 0;

    @NonNull
    public final View gpsSelectionView;

    @NonNull
    public final View gpsLocationView;

    @NonNull
    public final View gpsLoadingView;

    /**
     * The views are positional: selection, location, then loading. The zero means no observed
     * local fields.
     */
    public GpsSelectionBinding(Object component, View rooView, View selectionView,
                                       View locationView, View loadingView) {
        super(component, rooView, 0);

        this.gpsSelectionView = selectionView;
        this.gpsLocationView = locationView;
        this.gpsLoadingView = loadingView;
    }
}
