/*
 * View binding of the main activity: the nav host container of the screens, the included podcast
 * mini player, the anchor that the update snackbar sits on, and the bottom navigation.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bhaskar.divyamarathi.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The binding is built through bind, and inflate also ends in bind, so a value exists only when
 * all four children were found.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FragmentContainerView navHostContainer;
    @NonNull
    public final MiniPlayerBinding miniPayer;
    @NonNull
    public final View snackbarAnchor;
    @NonNull
    public final BottomNavigationView bottomNav;

    /**
     * Stores the views as given with no checks; bind is the path that proves they exist.
     */
    public ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView navHostContainer, @NonNull MiniPlayerBinding miniPayer,
            @NonNull View snackbarAnchor, @NonNull BottomNavigationView bottomNav) {
        this.rootView = rootView;
        this.navHostContainer = navHostContainer;
        this.miniPayer = miniPayer;
        this.snackbarAnchor = snackbarAnchor;
        this.bottomNav = bottomNav;
    }

    /**
     * Returns the ConstraintLayout passed in as rootView, which is the root view that inflate
     * created.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root takes no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, so the parent only supplies
        // layout params and the explicit addView does the attaching. A true attachToParent with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump to the shared error below while id still
        // holds the one that failed. For example, a missing snackbar_anchor leaves id at
        // R.id.snackbar_anchor.
        missingId: {
            id = R.id.nav_host_container;
            FragmentContainerView navHostContainer = ViewBindings.findChildViewById(rootView, id);
            if (navHostContainer == null) {
                break missingId;
            }
            id = R.id.mini_payer;
            View miniPayer = ViewBindings.findChildViewById(rootView, id);
            if (miniPayer == null) {
                break missingId;
            }
            // The included mini player goes through its own bind. If a view inside it is absent,
            // that call throws its own missing-view error before snackbar_anchor is checked.
            MiniPlayerBinding miniPayerBinding = MiniPlayerBinding.bind(miniPayer);
            id = R.id.snackbar_anchor;
            View snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
            if (snackbarAnchor == null) {
                break missingId;
            }
            id = R.id.bottom_nav;
            BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
            if (bottomNav == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the layout's root is not a ConstraintLayout.
            return new ActivityMainBinding((ConstraintLayout) rootView, navHostContainer,
                    miniPayerBinding, snackbarAnchor, bottomNav);
        }
        // Turns the id into its resource name, so the message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
