/*
 * Holds typed references to the views of one layout: a ConstraintLayout root, a positive and a
 * negative MaterialButton, and a message TextView. All four are non-null, are set only in the
 * constructor and never change afterwards.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bhaskar.divyamarathi.R;
import com.google.android.material.button.MaterialButton;

public final class ActionButtonsBinding implements ViewBinding {
    @NonNull
    public final TextView messageText;

    @NonNull
    public final MaterialButton positiveButton;

    @NonNull
    public final MaterialButton negativeButton;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public View getRoot() {
        // Returns the same root instance given to the constructor, which is how the ViewBinding
        // interface exposes the layout's top view to callers.
        return (View) this.root;
    }

    public ActionButtonsBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialButton positiveButton,
            @NonNull MaterialButton negativeButton,
            @NonNull TextView messageText
    ) {
        super();
        this.root = root;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.messageText = messageText;
    }

    /** The consent text, under the name the consent screen reads it */
    @NonNull
    public TextView getTvDesc() {
        return messageText;
    }

    /** Accept, the positive button */
    @NonNull
    public MaterialButton getBtnAccept() {
        return positiveButton;
    }

    /** Reject, the negative button */
    @NonNull
    public MaterialButton getBtnReject() {
        return negativeButton;
    }

    @NonNull
    public static ActionButtonsBinding bind(@NonNull View rootView) {
        return new ActionButtonsBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.btn_accept),
                rootView.findViewById(R.id.btn_reject), rootView.findViewById(R.id.tv_desc));
    }
}
