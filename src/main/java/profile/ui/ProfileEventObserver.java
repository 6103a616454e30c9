/*
 * Routes LiveData emissions into ProfileFragment UI work, with one observer class serving three
 * streams chosen by eventType. Stream 0 carries Event-wrapped action ids. Each id opens a deep
 * link, starts login, or shows a logout confirmation. Stream 1 carries NotificationAutostartState
 * and toggles the autostart row and its divider. Any other value takes Boolean premium flags and
 * toggles a badge inside the permission stub. Every branch reads the fragment's binding or
 * context, so it must run while the fragment is attached with its binding set.
 */
package profile.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.FragmentKt;

import app.settings.MainScreenBinding;
import app.deeplink6.Openable.DeepLinkOpenable;
import event.Event;
import app.support.DeepLinks;
import app.ui.citylocation.NegativeClickListener;
import app.util.AppUtils;
import com.bhaskar.divyamarathi.R;
import com.valbeto.features.profile.ui.profile.ProfileFragment;
import com.valbeto.libraries.actions.data.BookmarkLoginControllerDeeplinkData;
import com.valbeto.libraries.actions.data.CategoryPreferenceDeepLinkData;
import com.valbeto.libraries.actions.data.DarkModeDialogDeepLinkData;
import com.valbeto.libraries.actions.data.FontSizeProfileDeepLinkData;
import com.valbeto.libraries.actions.data.GdprConsentDeepLinkData;
import com.valbeto.libraries.actions.data.LocationControllerDeepLinkData;
import com.valbeto.libraries.actions.data.NotificationAutoStartDeepLinkData;
import com.valbeto.libraries.actions.data.NotificationSettingsDeepLinkData;
import tracking.NavigationHelper;

/**
 * One instance is created per stream. The same fragment can therefore register several of these,
 * each with a different eventType.
 */
public final class ProfileEventObserver implements Observer {
    /**
     * 0 selects the action stream, 1 selects the autostart stream, and any other number falls to
     * the premium-badge branch.
     */
    public final int eventType;
    public final ProfileFragment fragment;

    public ProfileEventObserver(ProfileFragment profileFragment, int i) {
        this.eventType = i;
        this.fragment = profileFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch ( eventType ) {
            case 0: {
                ProfileFragment profileFragment = this.fragment;
                Event event = (Event) obj;
                ProfileFragment.Companion companion = ProfileFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // Action id chosen on the profile screen
                Integer integer = (Integer) event.getContentIfNotHandled();
                // Id mapping: 1 opens location selection, 7 notification settings, 8 notification
                // autostart, 9 font size, 11 category preference, 12 the dark-mode dialog, 15 the
                // bookmark login intro, 2 the login flow, 19 the logout confirmation and 20 GDPR
                // consent. Each id's action sits just after the closing brace of its own check.
                // For example, id 9 fails only the 9 test and lands on the
                // FontSizeProfileDeepLinkData block.
                if (integer == null || integer.intValue() != 1) {
                    if (integer == null || integer.intValue() != 7) {
                        if (integer == null || integer.intValue() != 8) {
                            if (integer == null || integer.intValue() != 9) {
                                if (integer == null || integer.intValue() != 11) {
                                    if (integer == null || integer.intValue() != 12) {
                                        if (integer == null || integer.intValue() != 15) {
                                            if (integer == null || integer.intValue() != 2) {
                                                if (integer == null || integer.intValue() != 19) {
                                                    if (integer == null || integer.intValue() != 20) {
                                                        // Ids outside the listed ten, such as 3 or 21, end
                                                        // here without doing anything.
                                                        return;
                                                    }
                                                    // This is the only branch that also leaves the
                                                    // profile screen. After opening the consent deep
                                                    // link, it pops the fragment with navigateUp.
                                                    DeepLinkOpenable deeplinkopenable = DeepLinks.toDeepLinkAction(new GdprConsentDeepLinkData("Profile Section", true));
                                                    Context context = profileFragment.requireContext();
                                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                                                    NavigationHelper.openDeepLink(deeplinkopenable, context, null, 6);
                                                    FragmentKt.findNavController(profileFragment).navigateUp();
                                                    return;
                                                }
                                                // Id 19. The positive button runs
                                                // LogoutActionHandler, and the negative button is
                                                // given the NoOpCallback singleton.
                                                LogoutActionHandler logoutactionhandler2 = new LogoutActionHandler(profileFragment);
                                                kotlin.jvm.functions.Function0 noopcallback3 = NoOpCallbackKt.getNoOpCallback();
                                                Dialog currentDialog = profileFragment.alertDialog;
                                                // A dialog is built only when none is stored or the
                                                // stored one is no longer showing. This keeps
                                                // repeated id 19 emissions from stacking a second
                                                // logout popup.
                                                if (currentDialog == null || !currentDialog.isShowing()) {
                                                    com.google.android.material.dialog.MaterialAlertDialogBuilder alertdialogbuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(profileFragment.requireContext(), R.style.AlertDialogTheme);
                                                    // setCancelable(false) stops back presses and
                                                    // outside taps from dismissing it, so the user must
                                                    // choose one of the two buttons.
                                                    AlertDialog dialog = alertdialogbuilder.setTitle(profileFragment.getString(R.string.msg_logout_popup_title)).setMessage(profileFragment.getString(R.string.msg_logout_popup_desc)).setPositiveButton(profileFragment.getString(R.string.action_logout), new PositiveClickListener(logoutactionhandler2)).setNegativeButton(profileFragment.getString(R.string.action_logout_cancel), new NegativeClickListener(noopcallback3, 1)).setCancelable(false).show();
                                                    // The dialog is kept on the fragment so the
                                                    // isShowing check above can see it on the next
                                                    // emission.
                                                    profileFragment.alertDialog = dialog;
                                                    if (dialog != null) {
                                                        // -2 is DialogInterface.BUTTON_NEGATIVE. Only the
                                                        // cancel button is recoloured, to the theme's
                                                        // colorOnPrimaryTwo.
                                                        TextView button = dialog.getButton(-2);
                                                        if (button != null) {
                                                            Context context1 = profileFragment.requireContext();
                                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context1, "requireContext()");
                                                            button.setTextColor(AppUtils.resolveThemeColor(R.attr.colorOnPrimaryTwo, context1));
                                                            return;
                                                        }
                                                        return;
                                                    }
                                                    return;
                                                } else
                                                    return;
                                            }
                                            // Id 2 hands off to the fragment's own login flow
                                            // rather than a deep link.
                                            profileFragment.openLoginFlow();
                                            return;
                                        }
                                        // Id 15 opens the bookmark login controller with the intro
                                        // text from label_login_intro_bookmark and false as its
                                        // last flag.
                                        DeepLinkOpenable dlo2 = DeepLinks.toDeepLinkAction(new BookmarkLoginControllerDeeplinkData("Profile Section", false, profileFragment.getString(R.string.label_login_intro_bookmark)));
                                        Context ctx2 = profileFragment.requireContext();
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ctx2, "requireContext()");
                                        NavigationHelper.openDeepLink(dlo2, ctx2, null, 6);
                                        return;
                                    }
                                    DeepLinkOpenable dlo3 = DeepLinks.toDeepLinkAction(new DarkModeDialogDeepLinkData("Profile Section"));
                                    Context ctx3 = profileFragment.requireContext();
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ctx3, "requireContext()");
                                    NavigationHelper.openDeepLink(dlo3, ctx3, null, 6);
                                    return;
                                }
                                DeepLinkOpenable dlo4 = DeepLinks.toDeepLinkAction(new CategoryPreferenceDeepLinkData("Profile Section", false));
                                Context ctx4 = profileFragment.requireContext();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ctx4, "requireContext()");
                                NavigationHelper.openDeepLink(dlo4, ctx4, null, 6);
                                return;
                            }
                            DeepLinkOpenable dlo5 = DeepLinks.toDeepLinkAction(new FontSizeProfileDeepLinkData("Profile Section"));
                            Context ctx5 = profileFragment.requireContext();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ctx5, "requireContext()");
                            NavigationHelper.openDeepLink(dlo5, ctx5, null, 6);
                            return;
                        }
                        DeepLinkOpenable dlo6 = DeepLinks.toDeepLinkAction(new NotificationAutoStartDeepLinkData("Profile Section"));
                        Context ctx6 = profileFragment.requireContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ctx6, "requireContext()");
                        NavigationHelper.openDeepLink(dlo6, ctx6, null, 6);
                        return;
                    }
                    DeepLinkOpenable dlo7 = DeepLinks.toDeepLinkAction(new NotificationSettingsDeepLinkData("Profile Section"));
                    Context ctx7 = profileFragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ctx7, "requireContext()");
                    NavigationHelper.openDeepLink(dlo7, ctx7, null, 6);
                    return;
                }
                // Id 1. Every deep-link branch in this switch tags its data with "Profile Section"
                // as the source screen.
                DeepLinkOpenable dlo8 = DeepLinks.toDeepLinkAction(new LocationControllerDeepLinkData("Profile Section", false, null, false, false));
                Context ctx8 = profileFragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ctx8, "requireContext()");
                NavigationHelper.openDeepLink(dlo8, ctx8, null, 6);
                return;
            }
            case 1: {
                ProfileFragment profileFragment = this.fragment;
                // Stream 1. The cast assumes the observed LiveData emits
                // NotificationAutostartState.
                ProfileViewModel2.NotificationAutostartState notificationautostartstate1 = (ProfileViewModel2.NotificationAutostartState) obj;
                ProfileFragment.Companion companion = ProfileFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // binding is read twice, once per view. If either read finds null, control falls
                // out of the nested ifs to the throw below.
                MainScreenBinding binding = profileFragment.binding;
                if (binding != null) {
                    View notificationAutostartTv = binding.notificationAutostartTv;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(notificationAutostartTv, "binding.notificationAutostartTv");
                    // The text row and its divider share one flag, so they are always shown or
                    // hidden together.
                    notificationAutostartTv.setVisibility((notificationautostartstate1.getEnable()) ? View.VISIBLE : View.GONE);
                    MainScreenBinding binding2 = profileFragment.binding;
                    if (binding2 != null) {
                        View v = binding2.notificationAutostartDivider;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v, "binding.notificationAutostartDivider");
                        v.setVisibility((notificationautostartstate1.getEnable()) ? View.VISIBLE : View.GONE);
                        return;
                    }
                }
                // Reached only when binding is null, which ends this call with an exception.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                ProfileFragment profileFragment = this.fragment;
                // Default stream. The value is unboxed with booleanValue() below, so a null
                // emission would fail there.
                Boolean bool = (Boolean) obj;
                ProfileFragment.Companion companion = ProfileFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                MainScreenBinding binding3 = profileFragment.binding;
                if (binding3 != null) {
                    // The badge stays null unless the permission stub has been inflated and its
                    // root contains iv_premium_badge.
                    ImageView premiumBadge = null;
                    ViewStubProxy permissionBanner1 = binding3.permissionStub;
                    if (permissionBanner1 != null) {
                        View root = permissionBanner1.getRoot();
                        // ViewStubProxy.getRoot() is null until the stub is inflated. In that case
                        // the premium flag is ignored and is not applied later.
                        if (root != null) {
                            premiumBadge = (ImageView) root.findViewById(R.id.iv_premium_badge);
                        }
                    }
                    // Hiding uses GONE, so the badge takes
                    // no space when the user is not premium.
                    if (premiumBadge != null) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "isPremium");
                        premiumBadge.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
                        return;
                    }
                    return;
                }
                // Same null-binding exit as in stream 1.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
