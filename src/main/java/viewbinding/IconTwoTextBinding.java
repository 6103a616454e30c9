/*
 * Keeps references to a ConstraintLayout root, an AppCompatImageView icon and two text views, a
 * title and a count. The caller provides every view, and getRoot() returns the layout that
 * contains them.
 */
package viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconTwoTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView count;

    public IconTwoTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon, @NonNull TextView title, @NonNull TextView count) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.count = count;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
