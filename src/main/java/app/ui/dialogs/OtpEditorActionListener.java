/*
 * Lets the OTP field's keyboard action submit the code. When the editor reports action id 6, it
 * passes the TextView to the fragment's submitOtp and returns true to mark the action handled. Any
 * other action returns false, leaving it to default handling.
 */
package app.ui.dialogs;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.valbeto.features.login.ui.otp.OtpVerificationFragment;

public final class OtpEditorActionListener implements TextView.OnEditorActionListener {
  public final OtpVerificationFragment fragment;

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
    OtpVerificationFragment otpVerificationFragment = this.fragment;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(otpVerificationFragment, "this$0");
    boolean z = false;
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v, "v");
      otpVerificationFragment.submitOtp(v);
      z = true;
    }
    return z;
  }

  public OtpEditorActionListener(OtpVerificationFragment fragment) {
    this.fragment = fragment;
  }
}
