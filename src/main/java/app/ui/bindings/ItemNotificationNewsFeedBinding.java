/*
 * View binding of a notification-centre row: the description, the icon, the time and the
 * video icon; the root is also the row layout.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * References the row's views, all of which the caller passes in ready-made. Each field is final
 * and assigned once in the constructor.
 */
public final class ItemNotificationNewsFeedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView descTv;
    @NonNull
    public final ImageView iconIv;
    /**
     * Kept as its own field apart from root, so callers can reach the row layout by name.
     */
    @NonNull
    public final ConstraintLayout newsItemLayout;
    @NonNull
    public final TextView timeTv;
    /**
     * Held beside iconIv as a separate ImageView, so each of the two can be shown or changed
     * without the other.
     */
    @NonNull
    public final ImageView videoIconIv;

    public ItemNotificationNewsFeedBinding(@NonNull ConstraintLayout root,
            @NonNull TextView descTv,
            @NonNull ImageView iconIv,
            @NonNull ConstraintLayout newsItemLayout,
            @NonNull TextView timeTv,
            @NonNull ImageView videoIconIv) {
        this.root = root;
        this.descTv = descTv;
        this.iconIv = iconIv;
        this.newsItemLayout = newsItemLayout;
        this.timeTv = timeTv;
        this.videoIconIv = videoIconIv;
    }

    /**
     * Returns the root field as a ConstraintLayout, a narrower type than ViewBinding's View, so
     * callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
