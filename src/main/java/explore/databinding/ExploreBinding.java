/*
 * View binding of the explore screen (fragment_explore): the search field and its clear icon, the
 * category list, the retry button of the failed-load state and the empty state of a search with
 * no match, with the view model the screen sets on it.
 */
package explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.listeners.ExploreViewModel;
import com.bhaskar.divyamarathi.R;

public final class ExploreBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final EditText editTextSearch;
    @NonNull
    public final ImageView imageViewClose;
    @NonNull
    public final RecyclerView rvExplore;
    @NonNull
    public final NoItemFound layoutNoItemFound;
    @NonNull
    public final Loading loading;
    @Nullable
    public ExploreViewModel vm;

    /** The failed-load state: its retry button. */
    public static final class NoItemFound {
        @NonNull
        public final Button btnRetry;

        NoItemFound(@NonNull Button btnRetry) {
            this.btnRetry = btnRetry;
        }
    }

    /** The loaded state: the view shown when a search matches nothing. */
    public static final class Loading {
        @NonNull
        public final View viewEmpty;

        Loading(@NonNull View viewEmpty) {
            this.viewEmpty = viewEmpty;
        }
    }

    private ExploreBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.editTextSearch = rootView.findViewById(R.id.edit_text_search);
        this.imageViewClose = rootView.findViewById(R.id.image_view_close);
        this.rvExplore = rootView.findViewById(R.id.rv_explore);
        this.layoutNoItemFound = new NoItemFound(rootView.findViewById(R.id.btn_retry));
        this.loading = new Loading(rootView.findViewById(R.id.view_empty));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_explore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ExploreBinding(root);
    }
}
