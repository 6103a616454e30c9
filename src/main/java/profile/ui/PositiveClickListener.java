/*
 * Positive-button handler for a dialog: it dismisses the dialog first, then runs the stored block,
 * here a LogoutActionHandler, so the block runs after the dialog has been asked to close.
 */
package profile.ui;

import android.content.DialogInterface;

import com.valbeto.features.profile.ui.profile.ProfileFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final Function0 positiveBlock;

    public PositiveClickListener(LogoutActionHandler logoutActionHandler) {
        this.positiveBlock = logoutActionHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Function0 block = this.positiveBlock;
        ProfileFragment.Companion companion = ProfileFragment.Companion;
        Intrinsics.checkNotNullParameter(block, "$positiveBlock");
        dialogInterface.dismiss();
        block.invoke();
    }
}
