/*
 * Groups the views of a rewards feedback screen: two buttons, three icons, a heading, a subtitle,
 * a description, a count, three info texts and an embedded live-update row. The row is held as its
 * own LiveUpdateItemBinding, so its views are reached through liveLayout rather than as direct
 * fields. There is no lookup method here; the caller supplies every view, including the
 * already-bound row.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class RewardsFeedbackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonFirst;

    @NonNull
    public final MaterialButton buttonSecond;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconThird;

    /**
     * The embedded row's binding; its getRoot() is the row's ConstraintLayout inside this screen.
     */
    @NonNull
    public final LiveUpdateItemBinding liveLayout;

    @NonNull
    public final TextView heading;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView count;

    @NonNull
    public final TextView infoOne;

    @NonNull
    public final TextView infoTwo;

    @NonNull
    public final TextView infoThree;

    /**
     * Assigns the fourteen references as given, with no id lookup and no null check.
     */
    public RewardsFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonFirst, @NonNull MaterialButton buttonSecond, @NonNull TextView subtitle, @NonNull ImageView iconFirst, @NonNull ImageView iconSecond, @NonNull ImageView iconThird, @NonNull LiveUpdateItemBinding liveLayout, @NonNull TextView heading, @NonNull TextView description, @NonNull TextView count, @NonNull TextView infoOne, @NonNull TextView infoTwo, @NonNull TextView infoThree) {
        this.rootView = rootView;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.subtitle = subtitle;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.liveLayout = liveLayout;
        this.heading = heading;
        this.description = description;
        this.count = count;
        this.infoOne = infoOne;
        this.infoTwo = infoTwo;
        this.infoThree = infoThree;
    }

    /**
     * Returns the outer ConstraintLayout, not the embedded row's root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
