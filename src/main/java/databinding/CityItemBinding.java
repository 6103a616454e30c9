/*
 * View binding of a suggested city row (item_empty_city), which EmptyCityScreenListAdapter fills by
 * hand after checking its one required view: the city's name.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class CityItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final MaterialTextView cityName;

    public CityItemBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView cityName) {
        this.rootView = rootView;
        this.cityName = cityName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
