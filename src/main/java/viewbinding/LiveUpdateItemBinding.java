/*
 * Binds the views of one live-update row: two bullet images, a connecting line image, a title and
 * two update texts. bind() looks up each child view by id in a fixed order and stops at the first
 * one that is absent, reporting its resource name. Once every lookup succeeds it builds the
 * binding, whose fields then hold the found views for the row's lifetime.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bhaskar.divyamarathi.R;

public final class LiveUpdateItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView bulletFirst;

    @NonNull
    public final ImageView bulletSecond;

    @NonNull
    public final ImageView bulletLine;

    @NonNull
    public final TextView liveTitle;

    @NonNull
    public final TextView liveUpdateFirst;

    @NonNull
    public final TextView liveUpdateSecond;

    /**
     * Takes views that have already been found. Use bind() when only the row's root view is at
     * hand.
     */
    public LiveUpdateItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bulletFirst, @NonNull ImageView bulletSecond, @NonNull ImageView bulletLine, @NonNull TextView liveTitle, @NonNull TextView liveUpdateFirst, @NonNull TextView liveUpdateSecond) {
        this.rootView = rootView;
        this.bulletFirst = bulletFirst;
        this.bulletSecond = bulletSecond;
        this.bulletLine = bulletLine;
        this.liveTitle = liveTitle;
        this.liveUpdateFirst = liveUpdateFirst;
        this.liveUpdateSecond = liveUpdateSecond;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Expects rootView to be the row's ConstraintLayout. ViewBindings.findChildViewById searches
     * the views below it, so the ids must belong to its descendants.
     */
    @NonNull
    public static LiveUpdateItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Every failed lookup breaks out of this labeled block with id still holding the id it
        // failed on. That way one throw statement below serves all six checks.
        missingId: {
            id = R.id.iv_bullet_first;
            ImageView bulletFirst = ViewBindings.findChildViewById(rootView, id);
            if (bulletFirst == null) {
                break missingId;
            }

            id = R.id.iv_bullet_second;
            ImageView bulletSecond = ViewBindings.findChildViewById(rootView, id);
            if (bulletSecond == null) {
                break missingId;
            }

            id = R.id.iv_line;
            ImageView bulletLine = ViewBindings.findChildViewById(rootView, id);
            if (bulletLine == null) {
                break missingId;
            }

            // The cast comes after the three image lookups, so a missing bullet is reported before
            // a wrong root type. A root that is not a ConstraintLayout throws ClassCastException
            // rather than the missing-view error.
            ConstraintLayout rootView1 = (ConstraintLayout) rootView;

            id = R.id.text_live_title;
            TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
            if (liveTitle == null) {
                break missingId;
            }

            id = R.id.text_live_update_first;
            TextView liveUpdateFirst = ViewBindings.findChildViewById(rootView, id);
            if (liveUpdateFirst == null) {
                break missingId;
            }

            id = R.id.text_live_update_second;
            TextView liveUpdateSecond = ViewBindings.findChildViewById(rootView, id);
            if (liveUpdateSecond == null) {
                break missingId;
            }

            // Reached only when all six lookups returned views, so no constructor argument is
            // null.
            return new LiveUpdateItemBinding(rootView1, bulletFirst, bulletSecond,
                    bulletLine, liveTitle, liveUpdateFirst, liveUpdateSecond);
        }
        // Turns the failing id into its full resource name for the message. For example, if the
        // iv_line lookup returned null, id is R.id.iv_line here and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
