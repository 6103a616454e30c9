/*
 * Binding of the payment-failure part of the payment status screen: the views that the screen
 * fills (header, amount, date, note, transaction id, the alert and copy images, the try-again
 * button, the need-help link) under a CoordinatorLayout root, with the toolbar and the top
 * background that take the status colour. The screen looks the views up and passes them in.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FailureContentBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final MaterialButton btnTryAgain;
    @NonNull
    public final ImageView imageViewAlert;
    @NonNull
    public final ImageView imageViewCopy;
    @NonNull
    public final MaterialToolbar materialToolbar;
    @NonNull
    public final TextView textViewAmount;
    @NonNull
    public final TextView textViewDate;
    @NonNull
    public final TextView textViewHeader;
    @NonNull
    public final TextView textViewNeedHelp;
    @NonNull
    public final TextView textViewNote;
    @NonNull
    public final TextView textViewTransactionId;
    @NonNull
    public final View viewTopBg;

    public FailureContentBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton btnTryAgain,
            @NonNull ImageView imageViewAlert, @NonNull ImageView imageViewCopy,
            @NonNull MaterialToolbar materialToolbar, @NonNull TextView textViewAmount,
            @NonNull TextView textViewDate, @NonNull TextView textViewHeader,
            @NonNull TextView textViewNeedHelp, @NonNull TextView textViewNote,
            @NonNull TextView textViewTransactionId, @NonNull View viewTopBg) {
        this.rootView = rootView;
        this.btnTryAgain = btnTryAgain;
        this.imageViewAlert = imageViewAlert;
        this.imageViewCopy = imageViewCopy;
        this.materialToolbar = materialToolbar;
        this.textViewAmount = textViewAmount;
        this.textViewDate = textViewDate;
        this.textViewHeader = textViewHeader;
        this.textViewNeedHelp = textViewNeedHelp;
        this.textViewNote = textViewNote;
        this.textViewTransactionId = textViewTransactionId;
        this.viewTopBg = viewTopBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
