/*
 * Holds the views of the city list screen: a toolbar with a skip text, the city RecyclerView, and
 * a bottom layout with a submit button and a progress bar. A subclass passes them in.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bhaskar.divyamarathi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class CityListBinding extends ViewDataBinding {

    public static final int bindingVersion = 0;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final MaterialTextView tvSkip;



    /**
     * The parameter order is rootLayout, submitButton, progressBar, recyclerView, toolbar,
     * skipTextView, and CityListBindingImpl passes the views by position. rootLayout receives the
     * bottom_view layout, not the screen root.
     */
    public CityListBinding(Object component,
                           View view, RelativeLayout rootLayout, MaterialButton submitButton,
                           ProgressBar progressBar, RecyclerView recyclerView,

                           Toolbar toolbar,
                           MaterialTextView skipTextView

                           ) {
        // The zero means no local fields are observed.
        super(component, view, 0);

        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvSkip = skipTextView;

    }

    public static CityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new CityListBindingImpl(inflater.inflate(R.layout.fragment_rajya_selection, parent, attachToParent), null);
    }
}
