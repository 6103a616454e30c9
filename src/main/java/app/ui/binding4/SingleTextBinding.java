/*
 * Pairs a ConstraintLayout root with one MaterialTextView for a message. It has no bind or inflate
 * of its own, and the constructor takes both views as given without checking that the text view
 * lies under the root.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class SingleTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialTextView messageText;

    public SingleTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
