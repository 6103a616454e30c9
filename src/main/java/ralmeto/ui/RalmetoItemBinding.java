/*
 * Declares the views and the bindable ralmeto value of one ralmeto row layout, leaving the code
 * that copies the value into those views to RalmetoItemBindingImpl. The constructor receives the
 * root and the three child views already located, so these fields are set once and never change.
 */
package ralmeto.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bhaskar.divyamarathi.R;
import com.valbeto.features.ralmeto.data.datasource.models.RalmetoInfoEntity;

public abstract class RalmetoItemBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;

    @Bindable public RalmetoInfoEntity ralmeto;
    @NonNull public final ImageView image;
    @NonNull public final TextView subtitle;
    @NonNull public final TextView title;

    public abstract void setRalmeto(@Nullable RalmetoInfoEntity ralmetoInfoEntity);

    @NonNull
    public static RalmetoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return new RalmetoItemBindingImpl(inflater.inflate(R.layout.ralmeto_item, parent, attachToParent), null);
    }

    public RalmetoItemBinding(View view, ImageView imageView, TextView titleView, TextView subtitleView, Object obj) {
        super(obj, view, 0);
        this.image = imageView;
        this.title = titleView;
        this.subtitle = subtitleView;
    }
}
