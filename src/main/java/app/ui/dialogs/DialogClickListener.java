/*
 * Routes a dialog button press to one of two fragment actions, chosen by the action code fixed at
 * construction. Code 0 treats the fragment as the OTP verification screen: it records a
 * wrong-number tracking event and navigates back, then closes the dialog. The event carries the
 * login screen's source, section and login source, plus the entered country calling code. Any
 * other code treats the fragment as the notification permission prompt: it closes the dialog, then
 * asks for the permission.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

import androidx.navigation.fragment.FragmentKt;

import app.login.domain.LoginScreenInfo;
import app.ui.base.BaseFragment;

import com.valbeto.features.login.ui.otp.OtpVerificationFragment;
import com.valbeto.features.notificationsettings.ui.view.NotificationPermissionPromptFragment;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import network.ApiClient;

import tracking.TrackingOptions;

import kotlin.jvm.internal.Intrinsics;

/**
 * The action code must match the fragment's runtime type, or the cast in onClick throws
 * ClassCastException. Code 0 needs an OtpVerificationFragment, and every other code needs a
 * NotificationPermissionPromptFragment.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final BaseFragment fragment;

    public DialogClickListener(BaseFragment baseFragment, int action) {
        this.action = action;
        this.fragment = baseFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        LoginScreenInfo loginScreenInfo;
        String source;
        int action = this.action;
        BaseFragment baseFragment = this.fragment;
        switch (action) {
            case 0:
                OtpVerificationFragment otpVerificationFragment = (OtpVerificationFragment) baseFragment;
                Intrinsics.checkNotNullParameter(otpVerificationFragment, "this$0");
                OtpVerificationViewModel viewModel = otpVerificationFragment.getViewModel();
                String countryCode = otpVerificationFragment.getCountryCode();
                // A null countryCode skips tracking, navigation and dismissal and ends in a thrown
                // exception instead, so the dialog is left open.
                if (countryCode != null) {
                    viewModel.getClass();
                    ApiClient apiClient = viewModel.getTelemetry();
                    loginScreenInfo = apiClient.getClient();
                    source = loginScreenInfo.getScreenInfo().current;
                    String sourceSection = loginScreenInfo.getScreenInfo().section;
                    String loginSource = loginScreenInfo.getLoginSource();
                    // The event properties are read from the telemetry client's login screen info
                    // at click time, so they reflect whatever screen info is current when the
                    // button is pressed.
                    TrackingOptions config = apiClient.getConfig();
                    apiClient.sendRequest("Login Flow: OTP Wrong Number Selected", MapsKt.mapOf(new Pair<>("Source", source), new Pair<>("Source Section", sourceSection), new Pair<>("Login Source", loginSource), new Pair<>("Country Calling Code", countryCode)), null, null, config.copy(false, true, config.getMixpanel(), config.getBranch(), config.getCleverTap()));
                    // Leaves the OTP screen by popping the navigation back stack, and only then
                    // closes the dialog.
                    FragmentKt.findNavController(otpVerificationFragment).popBackStack();
                    dialogInterface.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("countryCode");
                throw null;
            default:
                NotificationPermissionPromptFragment notificationPermissionPromptFragment = (NotificationPermissionPromptFragment) baseFragment;
                Intrinsics.checkNotNullParameter(notificationPermissionPromptFragment, "this$0");
                // The dialog is dismissed first, so it is already closed when
                // requestNotificationPermission runs.
                dialogInterface.dismiss();
                notificationPermissionPromptFragment.requestNotificationPermission();
                return;
        }
    }
}
