/*
 * Acts as a dialog button listener with two behaviours chosen by caseId. A value of 0 only
 * dismisses the dialog. Any other value stood for NewsDetailFragment's own dialog button, which
 * the built fragment has no dialog for: it dismisses the dialog as well.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
  public final int caseId;

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    switch (this.caseId) {
      case 0:
        dialogInterface.dismiss();
        return;
      default:
        // NewsDetailFragment shows no dialog of its own to hand the click to, so this closes it too.
        dialogInterface.dismiss();
        return;
    }
  }

  public DialogDismissListener(int i) {
    this.caseId = i;
  }
}
