/*
 * Dispatches a click to one of twenty-two handlers, picked by the selector fixed at construction.
 * In each branch target is cast to the fragment, view holder or carousel that branch expects. Most
 * branches call into the target: they navigate up or pop the back stack, launch a coroutine in a
 * view model's scope, send a message from a view holder, or record telemetry before leaving the
 * screen. The story branch instead drives the progress indicator directly. Values 0 to 20 each
 * have a case, and every other value reaches the carousel branch, which advances one position.
 */
package app.listeners;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.FragmentKt;

import com.valbeto.features.subscription.ui.payment.PaymentFeedbackKt;
import app.payment.PaymentStatusViewModel;
import databinding.FragmentCountryCodeBinding;
import app.view.StoryViewBinding;
import app.newsfeed.header.BaseNewsFeedViewHolder;
import app.newsfeed.header.NewsFeedItemViewHolder;
import app.subscription.ui.SubscriptionViewModel;
import analytics.techlog.TechLogAnalytics;
import imagestory.ImageStoryBaseFragment;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import timber.log.Timber;
import mediabinding.ImagePagerBinding;
import notificationsettings.viewmodel.NotificationSettingsViewModel;
import braririx.BrariRix;
import cyvonia.ui.NewsItemViewHolder;

import com.bhaskar.divyamarathi.R;
import com.valbeto.features.explore.ui.ExploreFragment;
import com.valbeto.features.imagestory.storyprogress.StoriesProgressView;
import com.valbeto.features.locationselection.ui.RajyaSelectionFragment;
import com.valbeto.features.login.ui.countrycode.CountryCodeFragment;
import com.valbeto.features.login.ui.otp.OtpVerificationFragment;
import com.valbeto.features.mediapreview.ui.FullImageGalleryFragment;
import com.valbeto.features.mediapreview.ui.MediaPreviewVideoFragment;
import com.valbeto.features.newsfeed.feed.ui.SeriesViewAllRecycleViewHolder;
import com.valbeto.features.newsfeed.feed.ui.StoryCentreAlignedItemViewHolder;
import com.valbeto.features.newsfeed.feed.ui.StoryVerticalImageItemViewHolder;
import com.valbeto.features.notificationsettings.ui.view.NotificationSettingsFragment;
import com.valbeto.features.beldanor.ui.QrScannerFragment;
import com.valbeto.features.rewardsreferral.ui.ReferralRewardProcessInitFragment;
import com.valbeto.features.subscription.ui.payment.PaymentStatusFragment;
import com.valbeto.features.subscription.ui.paymentOptions.PaymentOptionsFragment;
import com.valbeto.features.userprofilecontroller.ui.UserProfileFlowControllerFragment;
import com.valbeto.features.videofeed.detail.ui.VideoDetailFragment;
import com.valbeto.features.videofeed.subscription.ui.VideoFeedSubscriptionNudgeFragment;
import com.valbeto.libraries.actions.data.PaymentStatusDeeplinkData;
import com.valbeto.libraries.actions.data.VideoFeedSubscriptionNudgeDeepLinkData;
import com.valbeto.podcast.ui.PodcastFullFragment;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

public final class ViewClickListener implements View.OnClickListener {
   /**
    * Must match the runtime type of target. A mismatch only shows up as a ClassCastException on
    * the first click.
    */
   public final int selector;
   /**
    * Held as Object because the branches need different types: fragments, view holders and an
    * ImageCarousel.
    */
   public final Object target;

   public ViewClickListener(Object target, int selector) {
      this.selector = selector;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (this.selector) {
         case 0:
            ExploreFragment exploreFragment = (ExploreFragment)this.target;
            Intrinsics.checkNotNullParameter(exploreFragment, "this$0");
            ExploreViewModel exploreViewModel = exploreFragment.getViewModel();
            // The refresh runs in the view model's scope, so its lifetime follows that view model
            // rather than this view.
            exploreViewModel.refresh();
            break;
         case 1:
            ImageStoryBaseFragment storyFragment = (ImageStoryBaseFragment)this.target;
            Intrinsics.checkNotNullParameter(storyFragment, "this$0");
            // Passing null removes every pending callback and message on this handler, so nothing
            // queued there runs after the tap.
            Handler handler = storyFragment.getHandler();
            if (handler != null) {
               handler.removeCallbacksAndMessages((Object)null);
            }

            // At currentIndex 0 the fragment's onFirstStoryBack decides what happens. At
            // currentIndex 2 the else branch runs instead and finishes the current progress bar.
            if (storyFragment.getCurrentIndex() - 1 < 0) {
               // The progress view is paused and then resumed only when segmentIndex is above 0.
               // At segmentIndex 0 it is left untouched.
               if (storyFragment.getSegmentIndex() > 0) {
                  StoryViewBinding storyBinding = storyFragment.getBinding();
                  Intrinsics.checkNotNull(storyBinding);
                  storyBinding.progressView.pause();
                  storyBinding = storyFragment.getBinding();
                  Intrinsics.checkNotNull(storyBinding);
                  storyBinding.progressView.resume();
               }

               storyFragment.onFirstStoryBack();
            } else {
               StoryViewBinding storyBinding = storyFragment.getBinding();
               Intrinsics.checkNotNull(storyBinding);
               StoriesProgressView progressView = storyBinding.progressView;
               // This bounds check guards the list access. A current of -1, or one equal to
               // progressBars.size(), skips the whole block.
               if (progressView.current >= 0 && progressView.current < progressView.progressBars.size()) {
                  BrariRix progress = progressView.progressBars.get(progressView.current);
                  Intrinsics.checkNotNullExpressionValue(progress, "progressBars[current]");
                  // isSkipping is set before onFinish is called, so it is already true while the
                  // callback runs.
                  progressView.isSkipping = true;
                  Animation animation = progress.animation;
                  if (animation != null) {
                     // The listener is detached before cancel(), so the end notification that
                     // cancel() may send does not reach it. onFinish is then called once,
                     // directly.
                     animation.setAnimationListener(null);
                  }

                  animation = progress.animation;
                  if (animation != null) {
                     animation.cancel();
                  }

                  BrariRix.ProgressCallback callback = progress.callback;
                  if (callback != null) {
                     callback.onFinish();
                  }
               }
            }

            // tapped is set on every path, whether or not a bar was finished.
            storyFragment.setTapped(true);
            break;
         case 2:
            RajyaSelectionFragment rajyaFragment = (RajyaSelectionFragment)this.target;
            Intrinsics.checkNotNullParameter(rajyaFragment, "this$0");
            // The result key depends only on the view model's success flag at the moment of the
            // click.
            if (rajyaFragment.getViewModel().getHasRequested()) {
               rajyaFragment.returnRajyaResult("rajya_selection_success");
            } else {
               rajyaFragment.returnRajyaResult("rajya_selection_closed");
            }
            break;
         case 3:
            CountryCodeFragment countryFragment = (CountryCodeFragment)this.target;
            Intrinsics.checkNotNullParameter(countryFragment, "this$0");
            FragmentCountryCodeBinding toolbarBinding = countryFragment.getBinding();
            Intrinsics.checkNotNull(toolbarBinding);
            // Focus is requested before the text is cleared, so the emptied field ends up focused.
            toolbarBinding.editTextSearch.requestFocus();
            toolbarBinding = countryFragment.getBinding();
            Intrinsics.checkNotNull(toolbarBinding);
            toolbarBinding.editTextSearch.setText((CharSequence)"");
            break;
         case 4:
            OtpVerificationFragment otpFragment = (OtpVerificationFragment)this.target;
            Intrinsics.checkNotNullParameter(otpFragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(view, "it");
            otpFragment.submitOtp(view);
            break;
         case 5:
            FullImageGalleryFragment galleryFragment = (FullImageGalleryFragment)this.target;
            Intrinsics.checkNotNullParameter(galleryFragment, "this$0");
            ImagePagerBinding pagerBinding = galleryFragment.getBinding();
            Intrinsics.checkNotNull(pagerBinding);
            // Steps one page back from the current item: on page 3 this moves to page 2, and the
            // true argument makes the move a smooth scroll.
            int previousItem = pagerBinding.viewPager.getCurrentItem() - 1;
            pagerBinding = galleryFragment.getBinding();
            Intrinsics.checkNotNull(pagerBinding);
            pagerBinding.viewPager.setCurrentItem(previousItem, true);
            break;
         case 6:
            MediaPreviewVideoFragment videoFragment = (MediaPreviewVideoFragment)this.target;
            Intrinsics.checkNotNullParameter(videoFragment, "this$0");
            videoFragment.openOfferScreen("Digital Premium");
            break;
         case 7:
            // These three view-holder branches hand the holder and the clicked view to static
            // methods on the holder class.
            SeriesViewAllRecycleViewHolder.onItemClick((SeriesViewAllRecycleViewHolder)this.target, view);
            break;
         case 8:
            StoryCentreAlignedItemViewHolder.onShareClick((StoryCentreAlignedItemViewHolder)this.target, view);
            break;
         case 9:
            StoryVerticalImageItemViewHolder.onPodcastClick((StoryVerticalImageItemViewHolder)this.target, view);
            break;
         case 10:
            NewsItemViewHolder newsItemHolder = (NewsItemViewHolder)this.target;
            Intrinsics.checkNotNullParameter(newsItemHolder, "this$0");
            // Every click sends the same shared ItemClickMessage instance.
            newsItemHolder.sendMessage(NewsItemViewHolder.ItemClickMessage.INSTANCE);
            break;
         case 11:
            NotificationSettingsFragment settingsFragment = (NotificationSettingsFragment)this.target;
            Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
            // When treeCount() is 0 the log call is skipped.
            if (Timber.treeCount() > 0) {
               Timber.log(Log.DEBUG, (Throwable)null, "AUTOSTART: button click to show autostart button in settngs");
            }

            NotificationSettingsViewModel settingsViewModel = settingsFragment.getViewModel();
            // The click is tracked only when launchAutoStartSettings returns true. A false result
            // records no telemetry.
            if (settingsViewModel.getAutoStartPermissionHelper().launchAutoStartSettings()) {
               settingsViewModel.getNotificationSettingsTelemetry().trackSettingsOpened();
            }
            break;
         case 12:
            QrScannerFragment qrFragment = (QrScannerFragment)this.target;
            Intrinsics.checkNotNullParameter(qrFragment, "this$0");
            // With inclusive set to true, fragment_qr_info is popped as well as every destination
            // above it.
            FragmentKt.findNavController(qrFragment).popBackStack(R.id.fragment_qr_info, true);
            break;
         case 13:
            ReferralRewardProcessInitFragment referralFragment = (ReferralRewardProcessInitFragment)this.target;
            Intrinsics.checkNotNullParameter(referralFragment, "this$0");
            // dismissAllowingStateLoss closes the dialog even after its state has been saved,
            // where a plain dismiss would throw.
            referralFragment.dismissAllowingStateLoss();
            break;
         case 14:
            PaymentStatusFragment paymentStatusFragment = (PaymentStatusFragment)this.target;
            Intrinsics.checkNotNullParameter(paymentStatusFragment, "this$0");
            PaymentStatusViewModel paymentStatusViewModel = paymentStatusFragment.getViewModel();
            PaymentStatusDeeplinkData deeplinkData = paymentStatusFragment.getDeeplinkData();
            Intrinsics.checkNotNullParameter(deeplinkData, "paymentStatusDeepLinkData");
            // The status fetch is launched in the view model's scope, using the deep-link data
            // read from the fragment at click time.
            BuildersKt.launch(ViewModelKt.getViewModelScope(paymentStatusViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> PaymentFeedbackKt.fetchPaymentStatus(paymentStatusViewModel, deeplinkData, continuation));
            break;
         case 15:
            PaymentOptionsFragment paymentOptionsFragment = (PaymentOptionsFragment)this.target;
            Intrinsics.checkNotNullParameter(paymentOptionsFragment, "this$0");
            FragmentKt.findNavController(paymentOptionsFragment).navigateUp();
            break;
         case 16:
            UserProfileFlowControllerFragment profileFragment = (UserProfileFlowControllerFragment)this.target;
            Intrinsics.checkNotNullParameter(profileFragment, "this$0");
            TechLogAnalytics techLogAnalytics = profileFragment.getViewModel().getUserProfileFlowControllerTelemetry();
            // The getClass() call throws a NullPointerException if telemetry is null, before any
            // map is built.
            techLogAnalytics.getClass();
            // Three fixed properties describe the event: the name loginControllerStatus, the flow
            // UserProfileLoginFlow and the action Close. Tracking happens before navigateUp.
            Map<String, String> properties = MapsKt.mapOf(new Pair<>("Tech Event Name", "loginControllerStatus"), new Pair<>("Tech Property 1", "UserProfileLoginFlow"), new Pair<>("Tech Property 2", "Close"));
            techLogAnalytics.trackTechLog(properties);
            FragmentKt.findNavController(profileFragment).navigateUp();
            break;
         case 17:
            VideoDetailFragment videoDetailFragment = (VideoDetailFragment)this.target;
            Intrinsics.checkNotNullParameter(videoDetailFragment, "this$0");
            FragmentKt.findNavController(videoDetailFragment).navigateUp();
            break;
         case 18:
            VideoFeedSubscriptionNudgeFragment nudgeFragment = (VideoFeedSubscriptionNudgeFragment)this.target;
            Intrinsics.checkNotNullParameter(nudgeFragment, "this$0");
            SubscriptionViewModel subscriptionViewModel = nudgeFragment.getViewModel();
            VideoFeedSubscriptionNudgeDeepLinkData nudgeData = nudgeFragment.subscriptionNudgeDeepLinkData;
            // A null value means subscriptionNudgeDeepLinkData was never assigned. The click then
            // throws UninitializedPropertyAccessException, and nothing is tracked and no
            // navigation happens.
            if (nudgeData == null) {
               Intrinsics.throwUninitializedPropertyAccessException("subscriptionNudgeDeepLinkData");
               throw null;
            }

            String subHeader = nudgeData.getSubHeader();
            String contentType = nudgeData.getContentType();
            String contentId = nudgeData.getContentId();
            String premiumText = nudgeData.getPremiumText();
            // contentType and contentId must be non-null, while subHeader and premiumText are
            // passed on without checks.
            Intrinsics.checkNotNullParameter(contentType, "type");
            Intrinsics.checkNotNullParameter(contentId, "contentId");
            subscriptionViewModel.getSubscriptionTelemetry().trackMeterNudgeInteracted(subHeader, contentType, contentId, premiumText);
            // Telemetry is sent first, then the fragment sets its result key and navigates up.
            nudgeFragment.setResultAndNavigateUp("video_subscription_offer_screen");
            break;
         case 19:
            NewsFeedItemViewHolder newsFeedHolder = (NewsFeedItemViewHolder)this.target;
            Intrinsics.checkNotNullParameter(newsFeedHolder, "this$0");
            // Sends the shared ErrorMessage instance through the holder's sendMessage.
            newsFeedHolder.sendMessage(BaseNewsFeedViewHolder.ErrorMessage.INSTANCE);
            break;
         case 20:
            PodcastFullFragment podcastFragment = (PodcastFullFragment)this.target;
            Intrinsics.checkNotNullParameter(podcastFragment, "this$0");
            FragmentKt.findNavController(podcastFragment).navigateUp();
            break;
         default:
            // Every selector above 20, and any negative one, lands here.
            ImageCarousel carousel = (ImageCarousel)this.target;
            Intrinsics.checkNotNullParameter(carousel, "this$0");
            // Advances by one virtual position, so from 7 the carousel moves to 8.
            carousel.setCurrentVirtualPosition(carousel.getCurrentVirtualPosition() + 1);
      }

   }
}
