/*
 * Handles dialog button clicks for two different screens, chosen by the id given at construction.
 * Id 0 confirms a GDPR consent rejection on a GdprConsentFragment: it locks the dialog, starts
 * logout and rejection jobs on the view model, logs a tracking event and dismisses. Any other id
 * belongs to the notification permission prompt, which dismisses and navigates back with a skip
 * result.
 */
package app.gdprconsent;

import android.content.DialogInterface;

import java.util.Collections;
import androidx.fragment.app.Fragment;

import com.valbeto.features.gdprconsent.ui.GdprConsentFragment;
import com.valbeto.features.notificationsettings.ui.view.NotificationPermissionPromptFragment;

import app.ui.base.ScreenInfo;
import app.ui.binding5.ActionButtonsBinding;
import kotlin.jvm.internal.Intrinsics;
import di.singletons.DefaultFlagsHolder;
import tracking.TrackingFacade;

public final class ConsentDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 needs fragment to be a GdprConsentFragment and any other value a
     * NotificationPermissionPromptFragment; a mismatch throws ClassCastException at the cast in
     * onClick.
     */
    public final int id;
    public final Fragment fragment;

    public ConsentDialogClickListener(Fragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int selected = this.id;
        Fragment fragment = this.fragment;
        switch (selected) {
            case 0:
                GdprConsentFragment gdprConsentFragment = (GdprConsentFragment) fragment;
                int fragmentId = GdprConsentFragment.FRAGMENT_ID;
                Intrinsics.checkNotNullParameter(gdprConsentFragment, "this$0");
                // Both the fragment's own flag (read by GdprConsentKeyListener) and the dialog's
                // cancelable state are cleared, so neither back nor touching outside can close the
                // dialog while the rejection is in progress.
                gdprConsentFragment.cancelable = false;
                gdprConsentFragment.setCancelable(false);
                ActionButtonsBinding actionButtonsBinding = gdprConsentFragment.binding;
                // A missing binding aborts the click here, after cancelable was already cleared
                // but before any job is launched or event logged.
                if (actionButtonsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Disabling the negative button keeps it from being pressed again while the logout
                // and rejection jobs started below are running.
                actionButtonsBinding.negativeButton.setEnabled(false);
                GdprConsentViewModel viewModel = gdprConsentFragment.getViewModel();
                // The two jobs are started separately in the view model's scope, so they outlive
                // this dialog and end only with the view model, not with the click.
                viewModel.logoutApp();
                gdprConsentFragment.getViewModel().gdprConsentRejected();
                GdprConsentViewModel viewModel3 = gdprConsentFragment.getViewModel();
                ScreenInfo screenInfo = gdprConsentFragment.screenInfo;
                // A missing screenInfo fails after both jobs have already been started, so the
                // rejection goes ahead without the tracking event or the dismiss.
                if (screenInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screenInfo");
                    throw null;
                }
                String source = screenInfo.current;
                viewModel3.getClass();
                Intrinsics.checkNotNullParameter(source, "source");
                DefaultFlagsHolder telemetry = viewModel3.getGdprTelemetry();
                telemetry.getClass();
                // The current screen name from screenInfo becomes the Source attribute, and the
                // event goes through the analytics held by the view model's gdprTelemetry.
                TrackingFacade.INSTANCE.trackEvent("GDPR Data Consent Rejection Confirmed", Collections.singletonMap("Source", source),
                        telemetry.getAnalyticsSettings());
                dialogInterface.dismiss();
                return;
            default:
                NotificationPermissionPromptFragment notificationPermissionPromptFragment = (NotificationPermissionPromptFragment) fragment;
                Intrinsics.checkNotNullParameter(notificationPermissionPromptFragment, "this$0");
                // The dialog is dismissed first, then the fragment reports the skip result while
                // navigating back.
                dialogInterface.dismiss();
                notificationPermissionPromptFragment.navigateBackWithResult("notification_permission_prompt_skip");
                return;
        }
    }
}
