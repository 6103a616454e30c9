/*
 * Routes clicks from many screens through one listener type: each instance pairs a target (a
 * fragment, activity or view holder) with an integer id, and onClick switches on that id, casts
 * the target to the type that case expects, and runs that screen's action. The actions are
 * navigating up, showing a confirmation dialog, posting navigation results, tracking analytics
 * events, or starting view-model work. Nothing checks that the id and the target agree, so a
 * mismatched pair fails only when the view is clicked, with a ClassCastException.
 */
package app.observers;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.FragmentKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import analytics.rewards.RewardsReferralAnalytics;
import app.categorygrid.CategoryGridFragment2;
import app.gdprconsent.ConsentDialogClickListener;
import app.gdprconsent.DismissClickListener;
import app.gdprconsent.GdprConsentViewModel;
import di.singletons.DefaultFlagsHolder;
import network.ApiClient;
import app.login.domain.LoginScreenInfo;
import app.login2.LoginViewModel;
import app.update.ResultUnwrapper;
import app.newsfeed.header.BaseNewsFeedViewHolder;
import app.paging.adapter.NetworkStateViewHolder;
import app.ui.base.ScreenInfo;
import app.video.VideoViewHolder;
import feedback.ui.FeedbackWidgetViewHolder;
import kotlin.Pair;
import locationselection.LocationResult2;
import media.preview.listeners.ImageViewHolder;
import tracking.TrackingFacade;
import tracking.TrackingOptions;

import com.bhaskar.divyamarathi.R;
import com.valbeto.epaper.epaperedition.ui.EpaperDetailFragment;
import com.valbeto.features.gdprconsent.ui.GdprConsentFragment;
import com.valbeto.features.locationselection.ui.GpsSelectionFragment;
import com.valbeto.features.login.ui.countrycode.CountryCodeFragment;
import com.valbeto.features.login.ui.mobile.LoginFragment;
import com.valbeto.features.mediapreview.ui.MediaPreviewSubscriptionNudgeFragment;
import com.valbeto.features.newsfeed.banner.ui.WidgetViewHolder;
import com.valbeto.features.newsfeed.feed.ui.BaseNewsFeedFragment;
import com.valbeto.features.newsfeed.feed.ui.NewsFeedViewPagerHostFragment;
import com.valbeto.features.newsfeed.feed.ui.StoryCentreAlignedItemViewHolder;
import com.valbeto.features.newsfeed.feed.ui.VideoStoriesViewHolder;
import com.valbeto.features.rewardsreferral.ui.ReferralLoginFlowControllerFragment;
import com.valbeto.features.subscription.ui.offer.OfferFragment;
import com.valbeto.features.subscription.ui.offer.OfferViewModel;
import com.valbeto.loginprofilepreferences.ui.LoginFlowControllerFragment;
import com.valbeto.podcast.ui.PodcastFullFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ClickListener implements View.OnClickListener {
   // Selects which click handler runs for the target.
   public final int $id;
   /**
    * The listener holds this reference for as long as the view keeps the listener.
    */
   public final Object target;

   /**
    * No validation happens here; the caller must pass a target whose type matches the case chosen
    * by id.
    */
   public ClickListener(Object target, int id) {
      this.$id = id;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (this.$id) {
         case 0: {
            // Pops one destination off this fragment's navigation back stack.
            EpaperDetailFragment fragment = (EpaperDetailFragment)this.target;
            FragmentKt.findNavController(fragment).navigateUp();
            break;
         }

         case 1: {
            GdprConsentFragment fragment = (GdprConsentFragment)this.target;
            Dialog confirmationDialog = fragment.getConsentDialog();
            // Skips building a second dialog while the stored one is still showing, so repeated
            // taps do not stack dialogs.
            if (confirmationDialog == null || !confirmationDialog.isShowing()) {
               AlertDialog dialog = new MaterialAlertDialogBuilder(fragment.requireContext(), R.style.AlertDialogTheme)
                     .setMessage(R.string.gdpr_confirmation_dialog_message)
                     .setPositiveButton(R.string.label_confirm_en, new ConsentDialogClickListener(fragment, 0))
                     .setNegativeButton(R.string.label_cancel_en, new DismissClickListener()).show();
               // Stored on the fragment so the next click's isShowing check sees this dialog.
               fragment.setConsentDialog(dialog);
               if (dialog != null) {
                  Window window = dialog.getWindow();
                  if (window != null) {
                     // Dims the content behind the dialog to 60 percent.
                     window.setDimAmount(0.6F);
                  }
               }
            }
            // The rejection event is tracked on every click, even when the dialog was already
            // showing, and before the user confirms or cancels in it.
            GdprConsentViewModel viewModel = fragment.getViewModel();
            ScreenInfo screenInfo = fragment.screenInfo;
            String source = screenInfo.getSource();
            DefaultFlagsHolder analytics = viewModel.getGdprTelemetry();
            TrackingFacade.INSTANCE.trackEvent("GDPR Data Consent Rejected", java.util.Collections.singletonMap("Source", source), analytics.getFlags());
            break;
         }

         case 2: {
            GpsSelectionFragment fragment = (GpsSelectionFragment)this.target;
            // The result depends on the selection state at click time: a LocationResult2.Selected
            // value gives the success key, while any other value, including null, gives the
            // skipped key. The result is set before navigateUp so the previous destination can
            // read it under the "result" key.
            ResultUnwrapper.setNavigationResult(fragment,
                  BundleKt.bundleOf(fragment.getViewModel().getGpsSelectionStateLiveData().getValue() instanceof LocationResult2.ValidGpsLocation
                        ? new Pair<>("navigation_result_key", "rajya_selection_success")
                        : new Pair<>("navigation_result_key", "rajya_selection_skipped")), "result");
            FragmentKt.findNavController(fragment).navigateUp();
            break;
         }

         case 3: {
            CountryCodeFragment fragment = (CountryCodeFragment)this.target;
            FragmentKt.findNavController(fragment).navigateUp();
            break;
         }

         case 4: {
            LoginFragment fragment = (LoginFragment)this.target;
            // Both values are read from the fragment when the button is tapped, not when the
            // screen opens.
            String phoneNumber = fragment.getPhoneNumber();
            String countryCode = fragment.getCountryCode();
            LoginViewModel viewModel = fragment.getViewModel();
            ApiClient analytics = viewModel.getTelemetry();
            LoginScreenInfo loginScreenInfo = analytics.getClient();
            ScreenInfo screenInfo = loginScreenInfo.getScreenInfo();
            // The submission is tracked before login starts; the country code goes only into this
            // event, while the login job below receives just the phone number.
            TrackingOptions options = analytics.getConfig();
            analytics.trackEvent("Login Flow: Phone Number Submitted",
                  kotlin.collections.MapsKt.mapOf(new Pair[]{
                        new Pair<>("Source", screenInfo.getSource()),
                        new Pair<>("Source Section", screenInfo.getSourceSection()),
                        new Pair<>("Login Source", loginScreenInfo.getLoginSource()),
                        new Pair<>("Country Calling Code", countryCode)}),
                  null, null, options.copy(false, true, options.getMixpanel(), options.getBranch(), options.getCleverTap()));
            // The work is tied to the view model's scope, so it keeps running if the fragment's
            // view goes away and is cancelled when the view model is cleared.
            viewModel.loginUser(phoneNumber);
            break;
         }

         case 5: {
            ImageViewHolder holder = (ImageViewHolder)this.target;
            // Forwards the click as a message instead of handling it in the view layer.
            holder.sendMessage(ImageViewHolder.ClickMessage.INSTANCE);
            break;
         }

         case 6: {
            MediaPreviewSubscriptionNudgeFragment fragment = (MediaPreviewSubscriptionNudgeFragment)this.target;
            fragment.setResultAndClose("video_subscription_continue_video");
            break;
         }

         case 7:
            // Cases 7 to 11 and 17 to 18 hand the click to static helpers on the target's class
            // and pass along the clicked view.
            ((WidgetViewHolder)this.target).onShareClick(view);
            break;

         case 8:
            BaseNewsFeedFragment.handleClick((BaseNewsFeedFragment)this.target, view);
            break;

         case 9:
            ((NewsFeedViewPagerHostFragment)this.target).openProfile();
            break;

         case 10:
            StoryCentreAlignedItemViewHolder.onBookmarkButtonClick((StoryCentreAlignedItemViewHolder)this.target, view);
            break;

         case 11:
            ((VideoStoriesViewHolder)this.target).sendMessage(new VideoStoriesViewHolder.VideoStoryClicked(0));
            break;

         case 12: {
            ReferralLoginFlowControllerFragment fragment = (ReferralLoginFlowControllerFragment)this.target;
            RewardsReferralAnalytics analytics = fragment.getViewModel().rewardReferralTelemetry;
            // A tech event records that the referral login flow was closed, before navigating
            // away.
            analytics.trackTechLog(
                  kotlin.collections.MapsKt.mapOf(new Pair[]{
                        new Pair<>("Tech Event Name", "loginControllerStatus"),
                        new Pair<>("Tech Property 1", "ReferralLoginFlow"),
                        new Pair<>("Tech Property 2", "Close")}));
            FragmentKt.findNavController(fragment).navigateUp();
            break;
         }

         case 13: {
            OfferFragment fragment = (OfferFragment)this.target;
            // Refetches the offer that opened the screen (its deep link's content id and source) in
            // the view model's scope, as the login case does.
            fragment.fetchLatestData();
            break;
         }

         case 14: {
            VideoViewHolder holder = (VideoViewHolder)this.target;
            holder.subscriptionCtaClickListener.invoke(holder.getBindingAdapterPosition(), "Digital Premium", null);
            break;
         }

         case 15: {
            NetworkStateViewHolder holder = (NetworkStateViewHolder)this.target;
            // Calls whatever retry callback the holder was built with.
            holder.retryCallback.invoke();
            break;
         }

         case 16: {
            FeedbackWidgetViewHolder holder = (FeedbackWidgetViewHolder)this.target;
            // Runs the action callback stored on the bound widget.
            holder.listener.getSuggestionItemClickListener().invoke();
            break;
         }

         case 17:
            FragmentKt.findNavController((CategoryGridFragment2)this.target).navigateUp();
            break;

         case 18:
            ((BaseNewsFeedViewHolder)this.target).sendMessage(BaseNewsFeedViewHolder.ItemClickMessage.INSTANCE);
            break;

         case 19: {
            android.app.Activity activity = (android.app.Activity)this.target;
            // Closes the whole activity rather than navigating inside it.
            activity.finish();
            break;
         }

         case 20: {
            LoginFlowControllerFragment fragment = (LoginFlowControllerFragment)this.target;
            // Closing counts as a failed login: false is posted under "isLoginFlowSuccess" before
            // navigating up, and the view model is told afterwards.
            ResultUnwrapper.setNavigationResult(fragment, Boolean.FALSE, "isLoginFlowSuccess");
            FragmentKt.findNavController(fragment).navigateUp();
            fragment.getViewModel().onFlowClosed();
            break;
         }

         default: {
            PodcastFullFragment fragment = (PodcastFullFragment)this.target;
            // Every id not matched above lands here.
            fragment.requireActivity().onBackPressed();
            break;
         }
      }

   }
}
