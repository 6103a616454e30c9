/*
 * Packs five LiveData observers into one class. The caseId picks the handler, while owner and
 * extra hold the two objects that handler needs; their types differ per case and are only checked
 * by the casts inside onChanged. Case 0 turns OTP verification results into verify-button, tick
 * and progress-bar states, starts saving the number and loading the profile on success, and
 * reports errors to telemetry and a toast. Cases 1 and 2 forward to news feed fragment handlers.
 * The remaining cases serve the video screens: footer network state, per-item playback updates,
 * and showing and tracking the subscription prompt.
 */
package app.ui.dialogs;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.ViewGroupKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valbeto.features.login.ui.otp.OtpVerificationFragment;
import com.valbeto.features.newsfeed.banner.ui.WidgetRecyclerViewHeader;
import com.valbeto.features.newsfeed.feed.ui.BaseNewsFeedFragment;
import com.valbeto.features.newsfeed.feed.ui.LocalCategoryUIStateData;
import com.valbeto.features.newsfeed.feed.ui.NewsFeedTabItemFragment;
import com.valbeto.features.videofeed.common.data.models.VideoSummary;
import com.valbeto.features.videofeed.detail.ui.VideoDetailFragment;
import com.valbeto.features.videofeed.feed.ui.VideoFeedFragment;
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import contenttype.ContentType;

import coroutines.CoroutinesModule;

import errors.ErrorMessageProvider2;

import event.Event;

import app.features.FeatureRegistry;

import featureflags.providers.FeatureFlagProvider;

import app.ui.binding3.OtpScrollBinding;

import app.login.domain.LoginScreenInfo;

import network.ApiClient;

import kotlin.collections.MapsKt;

import app.paging.adapter.Footer;
import app.paging.adapter.MessageViewHolder;
import app.paging.adapter.LoadingItem;

import app.config.flags.RemoteConfigFlag;

import app.network.result.NetworkState;
import app.network.result.Result;

import app.ui.base.ScreenInfo;

import app.di.service.SubscriptionTracker;

import app.subscription.VideoPromptData;
import app.subscription.VideoSubscriptionStatusData;

import tracking.TrackingOptions;

import ui.binding.FabViewPagerBinding;
import ui.binding.ViewPagerBinding;

import videodetail.ErrorMapper;
import videodetail.MarkVideoScrollFtueVisible;
import videodetail.VideoDetailViewModel;

import app.video.events.VideoAnalytics;
import app.video.events.VideoEvent;
import app.video.events.VideoPlaybackInfo;
import app.video.events.VideoScrollType;

import app.videofeed2.ItemChanged;
import app.videofeed2.VideoFeedItem;
import app.videofeed2.VideoStateChangePayload;

import app.video.VideoFeedAdapter;
import app.video.VideoViewHolder;

import videofeed.player.VideoFeedViewModel;

import retrofit2.HttpException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ObserverDispatcher implements Observer {
  /**
   * Fixed per instance. Values 0 to 4 select explicit handlers; any other value runs the
   * subscription prompt handler in the default branch.
   */
  public final int caseId;

  /**
   * Typed as Object because its class varies by case: a fragment, a header view or a footer. A
   * mismatch with caseId only surfaces as ClassCastException when the first value arrives.
   */
  public final Object owner;

  /**
   * Second captured object, for example the view model in case 0, the category parcel in case 2 or
   * the adapter in case 4 and the default branch.
   */
  public final Object extra;

  public ObserverDispatcher(int caseId, Object owner, Object extra) {
    this.caseId = caseId;

    this.owner = owner;
    this.extra = extra;
  }

  @Override
  public final void onChanged(Object arg) {
    switch (caseId) {
      case 0:
        {
          OtpVerificationFragment owner = (OtpVerificationFragment)this.owner;
          OtpVerificationViewModel otpVerificationViewModel = (OtpVerificationViewModel)this.extra;
          Result result = (Result)arg;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(otpVerificationViewModel, "$this_run");
          // All three status views are hidden first, so each branch below only
          // reveals the one it needs. A Success leaves all three hidden, as does any Result
          // subtype that matches no branch.
          OtpScrollBinding otpScrollBinding = owner.getBinding();
          kotlin.jvm.internal.Intrinsics.checkNotNull(otpScrollBinding);
          View btnVerifyOtp = otpScrollBinding.button2;
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnVerifyOtp, "btnVerifyOtp");
          btnVerifyOtp.setVisibility(View.GONE);
          View imageViewVerified = otpScrollBinding.dot1;
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageViewVerified, "imageViewVerified");
          imageViewVerified.setVisibility(View.GONE);
          View progressBar = otpScrollBinding.progressBar2;
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
          progressBar.setVisibility(View.GONE);
          // While loading, only the progress bar is shown.
          if (result instanceof Result.Loading) {
            OtpScrollBinding otpScrollBinding2 = owner.getBinding();
            kotlin.jvm.internal.Intrinsics.checkNotNull(otpScrollBinding2);
            View progressBar2 = otpScrollBinding2.progressBar2;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.progressBar");
            progressBar2.setVisibility(View.VISIBLE);
          } else if (result instanceof Result.SuccessAndLoading ? true : result instanceof Result.Success) {
            String mobile = owner.getMobile();
            // The mobile field must be set before a result arrives. If it is still null, Intrinsics.throwUninitializedPropertyAccessException
            // is called with the field name and the following throw null raises a
            // NullPointerException, so nothing is saved.
            if (mobile == null) {
              kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mobile");
              throw null;
            }
            SaveMsisdnContinuationKt.launchSaveMsisdn(otpVerificationViewModel, mobile);
            CopyOnWriteArrayList<FeatureFlagProvider> featureProviders = FeatureRegistry.featureProviders;
            // The flag is read as a string and parsed. Boolean.parseBoolean returns false for null
            // or for anything other than a case-insensitive "true", so a missing flag behaves as
            // off. The parsed value is then given to the profile continuation.
            boolean hybSubsFlag = Boolean.parseBoolean(FeatureRegistry.resolve(RemoteConfigFlag.HybSubsFlag.INSTANCE));
            GetUserProfileContinuationKt.launchGetUserProfile(otpVerificationViewModel, hybSubsFlag);
          } else if (result instanceof Result.Error) {
            Result.Error error = (Result.Error)result;
            Throwable exception = error.getException();
            // Only an HttpException contributes its code as the error code. Any other
            // throwable is reported with code 0.
            int httpCode = exception instanceof HttpException ? ((HttpException) exception).code() : 0;
            OtpVerificationViewModel viewModel = owner.getViewModel();
            String countryCode = owner.getCountryCode();
            // Same guard as for mobile: a null countryCode ends the handler with an exception
            // before anything is tracked or shown.
            if (countryCode == null) {
              kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("countryCode");
              throw null;
            }
            String errorMessage = error.getMessage();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMessage, "error");
            ApiClient telemetry = viewModel.getTelemetry();
            // Six entries, each built from a label and a value, fill fixed slots and are passed
            // through MapsKt.mapOf. The code is boxed to Integer, so a failure that is not an HttpException is
            // logged as 0 rather than left out.
            kotlin.Pair[] pairs = new kotlin.Pair[6];
            LoginScreenInfo loginScreenInfo = telemetry.getLoginScreenInfo();
            ScreenInfo screenInfo = loginScreenInfo.getScreenInfo();
            pairs[0] = new kotlin.Pair<>("Source", screenInfo.getSource());
            pairs[1] = new kotlin.Pair<>("Source Section", screenInfo.getSourceSection());
            pairs[2] = new kotlin.Pair<>("Login Source", loginScreenInfo.getLoginSource());
            pairs[3] = new kotlin.Pair<>("Country Calling Code", countryCode);
            pairs[4] = new kotlin.Pair<>("Error", errorMessage);
            Integer integerValue = httpCode;
            pairs[5] = new kotlin.Pair<>("Error Code", integerValue);
            // The event goes through the view model's telemetry, not through the fragment. It uses
            // a modified copy of that telemetry's tracking options, so the shared options object
            // is not changed.
            telemetry.trackEvent("Login Flow: OTP Incorrect Error", MapsKt.mapOf(pairs), null, null,
                telemetry.getConfig().copy(false, true, telemetry.getConfig().getMixpanel(), telemetry.getConfig().getBranch(), telemetry.getConfig().getCleverTap()));
            // After an error the verify button is shown again so the code can be resubmitted. The
            // progress bar and the tick stay hidden from the reset above.
            OtpScrollBinding otpScrollBinding2 = owner.getBinding();
            kotlin.jvm.internal.Intrinsics.checkNotNull(otpScrollBinding2);
            View btnVerifyOtp2 = otpScrollBinding2.button2;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnVerifyOtp2, "binding.btnVerifyOtp");
            btnVerifyOtp2.setVisibility(View.VISIBLE);
            // The log message is only built when timber.log.Timber.treeCount() is positive, so the string
            // concatenation is skipped otherwise.
            if (timber.log.Timber.treeCount() > 0) {
              timber.log.Timber.log(Log.ERROR, (Throwable) null, androidx.constraintlayout.motion.widget.a_2.d("Otp verfication Error ", result));
            }
            Context context = owner.requireContext();
            ErrorMessageProvider2 exceptionMessageHelper = owner.exceptionMessageHelper;
            if (exceptionMessageHelper == null) {
              kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("exceptionMessageHelper");
              throw null;
            }
            // The toast text comes from the helper's mapping of the exception, not from
            // error.message, which only goes to telemetry.
            Toast.makeText(context, exceptionMessageHelper.getErrorMessage(error.getException()), Toast.LENGTH_SHORT).show();
          }
          return;
        }
      case 1:
        // The handler logic for cases 1 and 2 lives in the fragments' own methods. This class
        // only supplies the captured objects and the new value in the order those methods take
        // them.
        BaseNewsFeedFragment.updateWidgetHeader((WidgetRecyclerViewHeader) this.owner, (BaseNewsFeedFragment) this.extra, (ContentType)arg);
        return;
      case 2:
        ((NewsFeedTabItemFragment) this.owner).handleLocalCategoryUiState((CategoryInfoParcel) this.extra, (LocalCategoryUIStateData)arg);
        return;
      case 3:
        {
          Footer footer = (LoadingItem)this.owner;
          VideoDetailFragment fragment = (VideoDetailFragment)this.extra;
          NetworkState networkState = (NetworkState)arg;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(footer, "$networkStateRecyclerViewFooter");
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(networkState, "it");
          // The footer is updated for every network state, not only errors. Errors are turned into
          // footer text through an ErrorMapper bound to this fragment.
          footer.updateWith(CoroutinesModule.mapThrowable(networkState, new ErrorMapper(fragment)));
          if (networkState instanceof NetworkState.NetworkStateError) {
            VideoDetailViewModel viewModel = fragment.getViewModel();
            Throwable throwable = ((NetworkState.NetworkStateError)networkState).getThrowable();
            String message;
            // A missing throwable, or one without a message, is reported as "_", so the Error
            // entry is never null.
            if (throwable == null || (message = throwable.getMessage()) == null) {
              message = "_";
            }
            VideoAnalytics videoTelemetry = viewModel.getVideoTelemetry();
            kotlin.Pair[] pairs = new kotlin.Pair[5];
            pairs[0] = new kotlin.Pair<>("Error", message);
            // Content ID is the fixed text "Video Section" rather than an item id. Source takes
            // the screen name, while Content Type takes the screen's source field.
            pairs[1] = new kotlin.Pair<>("Content ID", "Video Section");
            ScreenInfo screenInfo = videoTelemetry.getScreenInfo();
            pairs[2] = new kotlin.Pair<>("Source", screenInfo.getScreenName());
            pairs[3] = new kotlin.Pair<>("Source Section", screenInfo.getSourceSection());
            pairs[4] = new kotlin.Pair<>("Content Type", screenInfo.getSource());
            videoTelemetry.sendEvent("Loading Error", MapsKt.mapOf(pairs));
          }
          return;
        }
      case 4:
        {
          VideoDetailFragment owner2 = (VideoDetailFragment)this.owner;
          VideoFeedAdapter videoFeedAdapter = (VideoFeedAdapter)this.extra;
          Iterable list = (List)arg;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner2, "this$0");
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoFeedAdapter, "$videoFeedAdapter");
          ViewPagerBinding viewPagerBinding = owner2.binding;
          kotlin.jvm.internal.Intrinsics.checkNotNull(viewPagerBinding);
          ViewPager2 viewPager2 = viewPagerBinding.viewPager;
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.pagerVideoFeed");
          // The ViewPager2's first child is its internal RecyclerView, which allows view holders
          // to be looked up by adapter position.
          RecyclerView recyclerView = (RecyclerView) ViewGroupKt.get(viewPager2, 0);
          // A null list skips the item updates but still runs the slide-up hint check below.
          if (list != null) {
            for (ItemChanged itemChanged : (Iterable<ItemChanged>) list) {
              RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(itemChanged.getPosition());
              // Positions whose holder is not currently laid out are skipped. Only VideoViewHolder
              // instances receive updateVideoState, with the adapter item found at the same
              // position.
              if (holder != null) {
                MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
                int position = itemChanged.getPosition();
                VideoStateChangePayload payload = itemChanged.getPayload();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
                if (messageViewHolder instanceof VideoViewHolder) {
                  VideoFeedItem item = videoFeedAdapter.findItem(position);
                  ((VideoViewHolder)messageViewHolder).updateVideoState(item, payload, position);
                }
              }
            }
          }
          ViewPagerBinding viewPagerBinding2 = owner2.binding;
          kotlin.jvm.internal.Intrinsics.checkNotNull(viewPagerBinding2);
          // The hint is dismissed only once the pager is past the first page and the hint is still
          // visible. For example, on page 2 with the hint showing it is hidden, while on page 0
          // nothing changes. Its animation is cleared before hiding so it does not keep running.
          // The view model's scope and a MarkVideoScrollFtueVisible are then passed to BuildersKt.launch.
          if (viewPagerBinding2.viewPager.getCurrentItem() > 0) {
            ViewPagerBinding viewPagerBinding3 = owner2.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(viewPagerBinding3);
            View slideUpTv = viewPagerBinding3.slideUpTv;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(slideUpTv, "binding.slideUpTv");
            if (slideUpTv.getVisibility() == 0) {
              ViewPagerBinding viewPagerBinding4 = owner2.binding;
              kotlin.jvm.internal.Intrinsics.checkNotNull(viewPagerBinding4);
              viewPagerBinding4.slideUpTv.clearAnimation();
              ViewPagerBinding viewPagerBinding5 = owner2.binding;
              kotlin.jvm.internal.Intrinsics.checkNotNull(viewPagerBinding5);
              View slideUpTv2 = viewPagerBinding5.slideUpTv;
              kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(slideUpTv2, "binding.slideUpTv");
              slideUpTv2.setVisibility(View.GONE);
              VideoDetailViewModel viewModel = owner2.getViewModel();
              kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new MarkVideoScrollFtueVisible(viewModel).invoke(continuation));
            }
          }
          return;
        }
      default:
        {
          VideoFeedFragment owner3 = (VideoFeedFragment)this.owner;
          VideoFeedAdapter videoFeedAdapter2 = (VideoFeedAdapter)this.extra;
          Event event = (Event)arg;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner3, "this$0");
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoFeedAdapter2, "$videoFeedAdapter");
          // peekContent supplies a Pair whose a is used as the adapter position and whose b is
          // the subscription status data. A null result ends the handler without doing anything.
          kotlin.Pair pair = (kotlin.Pair) event.peekContent();
          if (pair != null) {
            int first = ((Number)pair.getFirst()).intValue();
            VideoSubscriptionStatusData videoSubscriptionStatusData = (VideoSubscriptionStatusData)pair.getSecond();
            VideoPromptData promptData = videoSubscriptionStatusData.getPrompt();
            // Without promptData there is nothing to show, so both the prompt and all tracking are
            // skipped.
            if (promptData != null) {
              FabViewPagerBinding binding = owner3.binding;
              kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
              ViewPager2 viewPager22 = binding.viewPager;
              kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewPager22, "binding.pagerVideoFeed");
              RecyclerView.ViewHolder holder = ((RecyclerView)ViewGroupKt.get(viewPager22, 0)).findViewHolderForAdapterPosition(first);
              // The holder is looked up by the same position. If that page is not laid out,
              // nothing is shown or tracked.
              if (holder != null) {
                MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
                String articleLockType = videoSubscriptionStatusData.getArticleLockType();
                String videoId = videoSubscriptionStatusData.getStoryId();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(articleLockType, "articleLockType");
                // Holders that are not VideoViewHolder skip the prompt, but the paywall view is
                // still tracked and the item is still looked up below.
                if (messageViewHolder instanceof VideoViewHolder) {
                  ((VideoViewHolder)messageViewHolder).showVideoSubscription(promptData, articleLockType, videoId);
                }
                VideoFeedItem item = videoFeedAdapter2.findItem(first);
                if (timber.log.Timber.treeCount() > 0) {
                  String logMessage = "VIDEO : videoFeedFragment: showVideoSubscription prompt: data - " + item;
                  timber.log.Timber.log(Log.DEBUG, null, logMessage, new Object[0]);
                }
                VideoFeedViewModel viewModel = owner3.getViewModel();
                // String.valueOf turns a missing item or story id into the text "null", so storyId
                // is never a null reference.
                String storyId = String.valueOf(item != null ? item.getStoryId() : null);
                Date publishedTime;
                if (item != null) {
                  publishedTime = item.getVideoPublishedTime();
                } else {
                  publishedTime = null;
                }
                VideoSummary videoSummary;
                Long duration;
                if (item != null && (videoSummary = item.getVideoSummary()) != null) {
                  duration = videoSummary.getDuration();
                } else {
                  duration = null;
                }
                // The paywall type is "Premium" when Intrinsics.areEqual matches the lock type against
                // "LOCKED", and "Meter" otherwise.
                String paywallType = kotlin.jvm.internal.Intrinsics.areEqual(videoSubscriptionStatusData.getArticleLockType(), "LOCKED") ? "Premium" : "Meter";
                SubscriptionTracker subscriptionTracker = viewModel.getSubscriptionTelemetry();
                String publishedTimeText;
                if (publishedTime != null) {
                  // The published time is formatted in UTC with Locale.ENGLISH, so the text does
                  // not depend on the device's zone or language. A new SimpleDateFormat is created
                  // for this call because instances of that class hold mutable state. A missing
                  // time is passed on as null.
                  SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                  format.setTimeZone(TimeZone.getTimeZone("UTC"));
                  publishedTimeText = format.format(Long.valueOf(publishedTime.getTime()));
                } else {
                  publishedTimeText = null;
                }
                subscriptionTracker.trackLockedVideoOpened(storyId, "Video Tab", publishedTimeText, duration, paywallType);
                // Consumption is tracked only when an item was found. The playback state comes
                // from the holder when it is a VideoViewHolder and is null otherwise.
                if (item != null) {
                  VideoPlaybackInfo playbackInfo = messageViewHolder instanceof VideoViewHolder
                      ? ((VideoViewHolder)messageViewHolder).createPlaybackState() : null;
                  VideoEvent.ConsumptionVideoEvent consumptionVideoEvent = new VideoEvent.ConsumptionVideoEvent(2, playbackInfo);
                  owner3.getViewModel().trackVideoConsumption(item, consumptionVideoEvent, VideoScrollType.NONE);
                }
              }
            }
          }
          return;
        }
    }
  }
}
