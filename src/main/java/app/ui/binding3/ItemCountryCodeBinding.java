/*
 * View binding of a country-code row: the check mark, the flag and the country name.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only references to views that the caller has already inflated and found. Every field is
 * final and set once in the constructor, so a binding always points at the same views.
 */
public final class ItemCountryCodeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView imageviewCheck;
    @NonNull
    public final ImageView imageviewCountry;
    @NonNull
    public final TextView textviewCountryName;

    public ItemCountryCodeBinding(@NonNull RelativeLayout root,
            @NonNull ImageView imageviewCheck,
            @NonNull ImageView imageviewCountry,
            @NonNull TextView textviewCountryName) {
        this.root = root;
        this.imageviewCheck = imageviewCheck;
        this.imageviewCountry = imageviewCountry;
        this.textviewCountryName = textviewCountryName;
    }

    /**
     * Returns the same root field that was passed in, typed as RelativeLayout rather than the
     * plain View that ViewBinding declares.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
