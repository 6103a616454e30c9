/*
 * Acts as a dialog button listener with two behaviours chosen by caseId. A value of 0 only
 * dismisses the dialog. Any other value passes the dialog and the clicked button index to
 * NewsDetailFragment.onDialogButtonClick.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

import com.valbeto.features.newsfeed.detail.ui.NewsDetailFragment;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
  public final int caseId;

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    switch (this.caseId) {
      case 0:
        dialogInterface.dismiss();
        return;
      default:
        NewsDetailFragment.onDialogButtonClick(dialogInterface, i);
        return;
    }
  }

  public DialogDismissListener(int i) {
    this.caseId = i;
  }
}
