/*
 * View binding of fragment_country_code (the dialling-code picker): the toolbar, the search field
 * with its clear icon, the list and the no-result message, as the view-binding generator gives them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bhaskar.divyamarathi.R;

/**
 * The constructor is private, so inflate is the one way to build this binding. rootView is also
 * private, so getRoot is the only way to reach the root.
 */
public final class FragmentCountryCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText editTextSearch;
    @NonNull
    public final ImageView imageViewClose;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textViewNoSearchResult;
    @NonNull
    public final Toolbar toolbar;

    private FragmentCountryCodeBinding(@NonNull LinearLayout rootView,
            @NonNull EditText editTextSearch, @NonNull ImageView imageViewClose,
            @NonNull RecyclerView recyclerView, @NonNull TextView textViewNoSearchResult,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.editTextSearch = editTextSearch;
        this.imageViewClose = imageViewClose;
        this.recyclerView = recyclerView;
        this.textViewNoSearchResult = textViewNoSearchResult;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root as a LinearLayout, the same object on each call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params, then adds the
     * root by hand when attachToParent is set. In that case parent must be non-null, since addView
     * is called on it.
     */
    @NonNull
    public static FragmentCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_country_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException. Each
        // child is then looked up by id in the inflated tree, in the order of the constructor's
        // parameters.
        return new FragmentCountryCodeBinding((LinearLayout) root,
                root.findViewById(R.id.edit_text_search), root.findViewById(R.id.image_view_close),
                root.findViewById(R.id.recycler_view), root.findViewById(R.id.text_view_no_search_result),
                root.findViewById(R.id.toolbar));
    }
}
