/*
 * Routes View clicks to one of twenty-six screen actions picked by kind, with target cast to the
 * object that action works on. Most branches move a pager, navigate up, or hand work to a
 * fragment, view holder or view model. Several pair an analytics event with navigation, and they
 * always track first. The constructor takes target before kind, unlike DispatchingObserver and
 * DispatchingRunnable. A kind and target that don't match fail with ClassCastException when the
 * view is clicked, not when the listener is built.
 */
package app.observers;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.media3.common.Player;
import androidx.navigation.ViewKt;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewpager.widget.ViewPager;

import app.support.DeepLinks;
import app.paging.adapter.MessageViewHolder;
import subscription.cancel.CancelSubscriptionConsentViewModel;
import app.databinding2.ImageViewerBinding;
import app.deeplink6.Openable;
import app.epaper.imagedownload.EpaperImageViewModel;
import app.epaper.imagedownload.RetryDownloadingTask;
import event.Event;
import analytics.EventLogger;
import imagestory.ImageStoryBaseFragment;
import imagestory.model.ImageStory;
import app.locationselection.ui.RajyaViewHolder;
import mediabinding.ImagePagerBinding;
import app.newsfeed.header.NewsFeedItemViewHolder;
import cyvonia.ui.NotificationNewsFeedFragment;
import analytics.permission.NotificationPermissionAnalytics;
import app.injection2.QrInfoViewModel;
import app.ui.base.ScreenInfo;
import app.share.ShareData;
import app.share.ShareManager;
import app.share.ShareOptions;
import tracking3.TrackingData;
import app.sizes.ImageSizes;
import tracking.NavigationHelper;
import tracking.TrackingFacade;
import tracking.TrackingOptions;
import app.video.events.ScreenEventType;
import app.video.events.VideoEvent;
import app.video.events.VideoPlaybackInfo;
import app.video.VideoViewHolder;
import app.subscription.ui.SubscriptionViewModel;

import com.valbeto.epaper.epaperedition.ui.EpaperDetailFragment;
import com.valbeto.epaper.epapermain.ui.EpaperFragment;
import com.valbeto.features.explore.ui.ExploreFragment;
import com.valbeto.features.login.ui.countrycode.CountryCodeFragment;
import com.valbeto.features.login.ui.otp.OtpVerificationFragment;
import com.valbeto.features.login.ui.profile.ProfileCropFragment;
import com.valbeto.features.login.ui.profile.UserProfileFragment;
import com.valbeto.features.mediapreview.ui.FullImageGalleryFragment;
import com.valbeto.features.mediapreview.ui.MediaPreviewVideoFragment;
import com.valbeto.features.newsfeed.feed.ui.SectionHeaderFeedItemViewHolder;
import com.valbeto.features.newsfeed.feed.ui.StoryBigImageSubheadItemViewHolder;
import com.valbeto.features.newsfeed.feed.ui.StoryVerticalImageItemViewHolder;
import com.valbeto.features.notificationsettings.ui.view.NotificationPermissionPromptFragment;
import com.valbeto.features.beldanor.ui.QrInfoFragment;
import com.valbeto.features.subscription.ui.SubscriptionStatusFragment;
import com.valbeto.features.subscription.ui.cancelSubs.CancelSubscriptionConsentFragment;
import com.valbeto.features.subscription.ui.payment.PaymentStatusFragment;
import com.valbeto.features.videofeed.subscription.ui.VideoFeedSubscriptionNudgeFragment;
import com.valbeto.features.videofeed.subscription.ui.SubscriptionNudgeResultsKt;
import com.valbeto.libraries.actions.data.NotificationPermissionDeepLinkData;
import com.valbeto.libraries.actions.data.QrScannerDeeplinkData;
import com.valbeto.libraries.actions.data.VideoFeedSubscriptionNudgeDeepLinkData;
import com.valbeto.libraries.actions.data.VideoSpeedDialogDeepLinkData;
import com.google.android.material.appbar.MaterialToolbar;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Values 0 to 24 each have a branch; any other value, negative included, goes to the image
     * carousel branch.
     */
    public final int kind;
    public final Object target;

    public DispatchingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each branch returns right after its action, so no case falls through to the next.
        switch (kind) {
            case 0: {
                EpaperDetailFragment epaperDetailFragment = (EpaperDetailFragment) target;
                ImageViewerBinding binding = epaperDetailFragment.binding;
                // binding is a late-initialised property; if the click arrives before it is
                // assigned, the helper throws naming it, and the throw null after it is never
                // reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewPager viewPager = binding.viewPager;
                // ViewPager clamps indexes past the last page, so a click on the last page leaves
                // the page unchanged.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                return;
            }
            case 1: {
                EpaperImagePagerFragment epaperImagePagerFragment = (EpaperImagePagerFragment) target;
                EpaperImageViewModel epaperImageViewModel = epaperImagePagerFragment.getViewModel();
                // A RetryDownloadingTask for the image view model is passed with that view model's
                // scope rather than a fragment scope.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(epaperImageViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RetryDownloadingTask(epaperImageViewModel).run(continuation));
                return;
            }
            case 2: {
                EpaperFragment epaperFragment = (EpaperFragment) target;
                // Pops the fragment's navigation back stack by one level, as cases 8, 11 and 19 do
                // for their own screens.
                FragmentKt.findNavController(epaperFragment).navigateUp();
                return;
            }
            case 3: {
                ExploreFragment exploreFragment = (ExploreFragment) target;
                EventLogger tracker = exploreFragment.getViewModel().tracker;
                Pair[] properties = new Pair[2];
                ScreenInfo screenInfo = tracker.getAnalyticsClient();
                String source = screenInfo.current;
                properties[0] = new Pair<>("Source", source);
                String section = screenInfo.section;
                properties[1] = new Pair<>("Source Section", section);
                // Only logs the search trigger, with no navigation here; Source is the tracker's
                // current screen and Source Section is its section.
                EventLogger.Companion.logEvent(tracker, "Discover: Search Triggered", kotlin.collections.MapsKt.mapOf(properties));
                return;
            }
            case 4: {
                ImageStoryBaseFragment imageStoryBaseFragment = (ImageStoryBaseFragment) target;
                ImageStory imageStory = imageStoryBaseFragment.getViewModel().getImageStoryData().getValue();
                // A null story value skips sharing.
                if (imageStory != null) {
                    ShareManager shareManager = ShareManager.INSTANCE;
                    Context applicationContext = imageStoryBaseFragment.requireContext().getApplicationContext();
                    // currentIndex must be a valid index into images, or get throws; the caption
                    // and the image URL both come from that same item.
                    String caption = imageStory.getImages().get(imageStoryBaseFragment.getCurrentIndex()).getCaption();
                    String description = imageStory.getShareUrl();
                    // A null caption or description is replaced by an empty string before being
                    // passed with the separator, so no null reaches the text builder; the
                    // application context is used, not the fragment.
                    shareManager.share(applicationContext,
                            new ShareData(android.support.v4.media.j_2.a(caption == null ? "" : caption,
                            " \n\n ", description != null ? description : ""), imageStory.getImages().get(imageStoryBaseFragment.getCurrentIndex()).getUrl(), null),
                            new ShareOptions("IMAGE_STORY", ImageSizes.INSTANCE.getShareImageSize(),
                            new TrackingData(imageStoryBaseFragment.getViewModel().getImageStoryTelemetry().getScreenInfo().previous, String.valueOf(imageStory.getImgStoryId()), null, null, null, "Image Story",
                            null, null, "Link + Text + Image", null, null, imageStory.getShareUrl(), null, "Default", "Sharing Sheet"), null, null));
                }
                return;
            }
            case 5: {
                MessageViewHolder rajyaViewHolder = (RajyaViewHolder) target;
                // The holder reports the click as a ButtonClicked message instead of acting on it
                // directly.
                rajyaViewHolder.sendMessage(RajyaViewHolder.NoOpCallback.INSTANCE);
                return;
            }
            case 6: {
                CountryCodeFragment countryCodeFragment = (CountryCodeFragment) target;
                countryCodeFragment.getViewModel().logSearchClick();
                return;
            }
            case 7: {
                OtpVerificationFragment otpVerificationFragment = (OtpVerificationFragment) target;
                otpVerificationFragment.verifyOtp();
                return;
            }
            case 8: {
                ProfileCropFragment profileCropFragment = (ProfileCropFragment) target;
                FragmentKt.findNavController(profileCropFragment).navigateUp();
                return;
            }
            case 9: {
                UserProfileFragment userProfileFragment = (UserProfileFragment) target;
                userProfileFragment.openGalleryPicker();
                return;
            }
            case 10: {
                FullImageGalleryFragment fullImageGalleryFragment = (FullImageGalleryFragment) target;
                ImagePagerBinding binding = fullImageGalleryFragment.getBinding();
                Intrinsics.checkNotNull(binding);
                // The binding is read and null-checked twice; checkNotNull throws if it was
                // cleared, and the move to the next image is animated.
                int nextItem = binding.viewPager.getCurrentItem() + 1;
                ImagePagerBinding currentBinding = fullImageGalleryFragment.getBinding();
                Intrinsics.checkNotNull(currentBinding);
                currentBinding.viewPager.setCurrentItem(nextItem, true);
                return;
            }
            case 11: {
                MaterialToolbar materialToolbar = (MaterialToolbar) target;
                // The nav controller is looked up from the toolbar view itself, not from a
                // fragment.
                ViewKt.findNavController(materialToolbar).navigateUp();
                return;
            }
            case 12: {
                MediaPreviewVideoFragment mediaPreviewVideoFragment = (MediaPreviewVideoFragment) target;
                // retryClicked is set first, so it is already true when prepare runs; an
                // unassigned exoPlayer throws and leaves the flag set.
                mediaPreviewVideoFragment.retryClicked = true;
                Player exoPlayer = mediaPreviewVideoFragment.exoPlayer;
                if (exoPlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                    throw null;
                }
                exoPlayer.prepare();
                return;
            }
            case 13:
                // Cases 13 to 15 delegate to static handlers on the holder classes and pass the
                // clicked view along.
                ((SectionHeaderFeedItemViewHolder) target).sendMessage(SectionHeaderFeedItemViewHolder.ShowAllNewsItemClicked.INSTANCE);
                return;
            case 14:
                ((StoryBigImageSubheadItemViewHolder) target).onPodcastPlayClick(view);
                return;
            case 15:
                ((StoryVerticalImageItemViewHolder) target).sendMessage(app.newsfeed.header.BaseNewsFeedViewHolder.ItemClickMessage.INSTANCE);
                return;
            case 16: {
                NotificationNewsFeedFragment notificationNewsFeedFragment = (NotificationNewsFeedFragment) target;
                NotificationPermissionAnalytics analytics = notificationNewsFeedFragment.getViewModel().getNotificationNewsFeedTelemetry();
                // The prompt click is tracked with properties from the current screen before the
                // notification permission deep link opens with the source Notification Section.
                TrackingFacade.INSTANCE.trackEvent("In-App Prompt Clicked", NotificationPermissionAnalytics.Companion.promptParams(analytics.getScreenInfo().current), new TrackingOptions(true, true, false, false, true));
                Openable.DeepLinkOpenable openable = DeepLinks.toDeepLinkAction(new NotificationPermissionDeepLinkData("Notification Section"));
                Context requireContext = notificationNewsFeedFragment.requireContext();
                NavigationHelper.open(openable, requireContext, null, 6);
                return;
            }
            case 17: {
                NotificationPermissionPromptFragment notificationPermissionPromptFragment = (NotificationPermissionPromptFragment) target;
                // The skip is tracked with the Top Button label before the fragment finishes with
                // the skip result key.
                notificationPermissionPromptFragment.getViewModel().trackPermissionSkipped("Top Button");
                notificationPermissionPromptFragment.navigateBackWithResult("notification_permission_prompt_skip");
                return;
            }
            case 18: {
                QrInfoFragment qrInfoFragment = (QrInfoFragment) target;
                QrInfoViewModel viewModel = qrInfoFragment.getViewModel();
                QrScannerDeeplinkData qrScannerDeeplinkData = new QrScannerDeeplinkData(viewModel.getScreenInfo().current);
                // Instead of navigating directly, the scanner link is wrapped in an Event and set
                // on navigationEvent for whichever observer watches it; setValue requires the main
                // thread, which click callbacks run on.
                viewModel.getErrorState().setValue(new Event<>(DeepLinks.toDeepLinkAction(qrScannerDeeplinkData)));
                return;
            }
            case 19: {
                SubscriptionStatusFragment subscriptionStatusFragment = (SubscriptionStatusFragment) target;
                FragmentKt.findNavController(subscriptionStatusFragment).navigateUp();
                return;
            }
            case 20: {
                CancelSubscriptionConsentFragment cancelSubscriptionConsentFragment = (CancelSubscriptionConsentFragment) target;
                CancelSubscriptionConsentViewModel viewModel = cancelSubscriptionConsentFragment.getViewModel();
                // Passes a new FetchConsentDataCoroutine with the consent view model's scope, the
                // same pattern as case 1.
                viewModel.loadConsentData();
                return;
            }
            case 21: {
                PaymentStatusFragment paymentStatusFragment = (PaymentStatusFragment) target;
                paymentStatusFragment.closeScreen();
                return;
            }
            case 22: {
                VideoViewHolder videoViewHolder = (VideoViewHolder) target;
                // The restore flag is set before the speed dialog opens, and the context comes
                // from the holder's binding root rather than a fragment.
                videoViewHolder.shouldRestorePosition = true;
                Openable.DeepLinkOpenable openable = DeepLinks.toDeepLinkAction(new VideoSpeedDialogDeepLinkData());
                Context context = videoViewHolder.binding.getRoot().getContext();
                NavigationHelper.open(openable, context, null, 6);
                VideoPlaybackInfo videoPlaybackInfo = videoViewHolder.createPlaybackState();
                VideoEvent.ScreenVideoEvent speedDialogOpened = new VideoEvent.ScreenVideoEvent(ScreenEventType.SPEED_MENU_OPEN, videoPlaybackInfo);
                // The listener then gets a SpeedDialogOpened event that carries a fresh playback
                // snapshot and the holder's binding adapter position.
                videoViewHolder.eventListener.invoke(videoViewHolder.getBindingAdapterPosition(), speedDialogOpened);
                return;
            }
            case 23: {
                VideoFeedSubscriptionNudgeFragment nudgeFragment = (VideoFeedSubscriptionNudgeFragment) target;
                SubscriptionViewModel viewModel = nudgeFragment.getViewModel();
                VideoFeedSubscriptionNudgeDeepLinkData deepLinkData = nudgeFragment.subscriptionNudgeDeepLinkData;
                // subscriptionNudgeDeepLinkData must be assigned before the click, or the helper
                // throws naming it and nothing is tracked or dismissed.
                if (deepLinkData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionNudgeDeepLinkData");
                    throw null;
                }
                String source = deepLinkData.getSource();
                SubscriptionNudgeResultsKt.trackContinueToWatch(viewModel.getSubscriptionTelemetry(), "Continue to watch.", source, source);
                // Tracking uses the deep link's source, as the nudge's own continue button does, and
                // happens before the dismiss.
                nudgeFragment.setResultAndNavigateUp("video_subscription_continue_video");
                return;
            }
            case 24: {
                NewsFeedItemViewHolder newsFeedItemViewHolder = (NewsFeedItemViewHolder) target;
                // The bounce animation starts on the play icon before the PlayClicked message is
                // sent, so the tap feedback shows whatever the receiver does.
                newsFeedItemViewHolder.getBinding().imagePlayIcon.startAnimation(newsFeedItemViewHolder.getTapPlayBounceAnimation());
                newsFeedItemViewHolder.sendMessage(new app.newsfeed.header.BaseNewsFeedViewHolder.MediaPreviewClickedMessage());
                return;
            }
            default: {
                ImageCarousel imageCarousel = (ImageCarousel) target;
                // Moves the carousel one virtual position back from its current one.
                imageCarousel.setCurrentVirtualPosition(imageCarousel.getCurrentVirtualPosition() - 1);
                return;
            }
        }
    }
}
