/*
 * View binding of fragment_notification_center (the notification centre): the toolbar and the
 * pager, as the view-binding generator gives them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bhaskar.divyamarathi.R;

/**
 * Built only through inflate, since its constructor is private. rootView is private too, so
 * getRoot is the way to the root.
 */
public final class FragmentNotificationCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager2 viewPager;

    private FragmentNotificationCenterBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * attachToRoot stays false, so the parent only lends layout params. The root is added by hand
     * when attachToParent is set, and then parent must be non-null.
     */
    @NonNull
    public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notification_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root must be a LinearLayout for this cast. The toolbar and the pager are found by id
        // in the inflated tree and passed in constructor order.
        return new FragmentNotificationCenterBinding((LinearLayout) root, root.findViewById(R.id.toolbar),
                root.findViewById(R.id.view_pager));
    }
}
