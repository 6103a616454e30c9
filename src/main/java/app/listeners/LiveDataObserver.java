/*
 * Reacts to LiveData emissions for one of four screens chosen by the selector, with target and
 * extra holding the two objects that branch needs. The explore branch updates the footer load
 * state and submits list data. The OTP branch shows an error toast and restarts the resend
 * countdown. The payment branch orders payment methods into one-time and recurring groups before
 * submitting them. The video branch pushes state payloads to bound video holders and hides the
 * slide-up hint once the pager has moved past its first page. Each branch casts the emitted value
 * to the type it expects.
 */
package app.listeners;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.ViewGroupKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.network.result.Result;
import app.paging.adapter.MessageViewHolder;
import app.subscription.paymentoptions.PaymentOptionsAdapter;
import app.ui.dialogs.OtpVerificationViewModel;
import app.ui.dialogs.ResendCountdownTimerKt;
import app.update.ResultUnwrapper;
import app.video.VideoFeedAdapter;
import app.video.VideoViewHolder;
import app.videofeed2.ItemChanged;
import app.videofeed2.VideoFeedItem;
import app.videofeed2.VideoStateChangePayload;
import coroutines.CoroutinesModule;
import errors.ErrorMessageProvider2;
import event.Event;
import kotlin.collections.CollectionsKt;
import result.NetworkStatesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import ui.binding.FabViewPagerBinding;
import videofeed.player.MarkScrollFtueVisibleCoroutine;
import videofeed.player.VideoFeedViewModel;

import com.valbeto.features.explore.ui.ExploreFragment;
import com.valbeto.features.login.ui.otp.OtpVerificationFragment;
import com.valbeto.features.subscription.data.repository.OfferPlan;
import com.valbeto.features.subscription.data.repository.PaymentMethodData;
import com.valbeto.features.subscription.ui.paymentOptions.PaymentOptionsFragment;
import com.valbeto.features.videofeed.feed.ui.VideoFeedFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class LiveDataObserver implements Observer {
   /**
    * 0 is explore, 1 is OTP, 2 is payment options, and any other value is the video feed branch.
    */
   public final int selector;
   public final Object target;
   /**
    * The type depends on selector: the fragment for branch 0, the view model for branch 1, and the
    * adapter for the rest. target holds the other object.
    */
   public final Object extra;

   public LiveDataObserver(int selector, Object target, Object extra) {
      this.selector = selector;
      this.target = target;
      this.extra = extra;
   }

   @Override
   public final void onChanged(Object value) {
      int selector = this.selector;
      switch (selector) {
         case 0:
            ExploreAdapter exploreAdapter = (ExploreAdapter)this.target;
            ExploreFragment exploreFragment = (ExploreFragment)this.extra;
            Result exploreResult = (Result)value;
            Intrinsics.checkNotNullParameter(exploreAdapter, "$exploreAdapter");
            Intrinsics.checkNotNullParameter(exploreFragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(exploreResult, "it");
            // The footer is updated on every emission, errors included, before any list is
            // submitted.
            exploreAdapter.updateFooterValue(CoroutinesModule.mapError(NetworkStatesKt.toNetworkState(exploreResult), new ExploreErrorMapper(exploreFragment)));
            // Only Success and SuccessAndLoading carry data. Any other result changes only the
            // footer, and the adapter keeps its current list.
            if (exploreResult instanceof Result.Success) {
               exploreAdapter.submitList((List)((Result.Success)exploreResult).getData());
            } else if (exploreResult instanceof Result.SuccessAndLoading) {
               exploreAdapter.submitList((List)((Result.SuccessAndLoading)exploreResult).getData());
            }
            break;
         case 1:
            OtpVerificationFragment otpFragment = (OtpVerificationFragment)this.target;
            OtpVerificationViewModel otpViewModel = (OtpVerificationViewModel)this.extra;
            Event event = (Event)value;
            Intrinsics.checkNotNullParameter(otpFragment, "this$0");
            Intrinsics.checkNotNullParameter(otpViewModel, "$this_run");
            Result otpResult = (Result)event.getContentIfNotHandled();
            // A null content skips the whole branch, so the toast and the timer restart happen
            // only when content is returned.
            if (otpResult != null) {
               if (otpResult instanceof Result.Error) {
                  // Only errors show a toast, and a success still falls through to the timer
                  // restart below.
                  Context context = otpFragment.requireContext();
                  ErrorMessageProvider2 exceptionMessageHelper = otpFragment.exceptionMessageHelper;
                  if (exceptionMessageHelper == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("exceptionMessageHelper");
                     throw null;
                  }

                  Toast.makeText(context, exceptionMessageHelper.getErrorMessage(((Result.Error)otpResult).getException()), Toast.LENGTH_SHORT).show();
               }

               // Any running timer is cancelled before a new one is assigned and started, so the
               // old countdown does not keep running alongside the new one.
               CountDownTimer resendTimer = otpViewModel.getResendTimer();
               if (resendTimer != null) {
                  resendTimer.cancel();
               }

               otpViewModel.setResendTimer(ResendCountdownTimerKt.ResendCountdownTimer(otpViewModel));
               otpViewModel.getResendTimer().start();
            }
            break;
         case 2:
            PaymentOptionsFragment paymentOptionsFragment = (PaymentOptionsFragment)this.target;
            PaymentOptionsAdapter paymentOptionAdapter = (PaymentOptionsAdapter)this.extra;
            OfferPlan plan = (OfferPlan)value;
            Intrinsics.checkNotNullParameter(paymentOptionsFragment, "this$0");
            Intrinsics.checkNotNullParameter(paymentOptionAdapter, "$paymentOptionAdapter");
            Collection paymentMethods = plan.getPaymentMethods();
            boolean noPaymentMethods;
            // A null or empty paymentMethods submits nothing, and the adapter's previous list
            // stays in place.
            if (paymentMethods != null && !paymentMethods.isEmpty()) {
               noPaymentMethods = false;
            } else {
               noPaymentMethods = true;
            }

            if (!noPaymentMethods) {
               Iterable methods = plan.getPaymentMethods();
               Collection recurring = new ArrayList();
               Iterator iterator = methods.iterator();

               while(iterator.hasNext()) {
                  Object item = iterator.next();
                  PaymentMethodData method = (PaymentMethodData)item;
                  // COMPULSORY and OPTIONAL go to the recurring group and NONE to the one-time
                  // group. Any other value, including null, is left out of both lists.
                  if (Intrinsics.areEqual(method.getRecurring(), "COMPULSORY") || Intrinsics.areEqual(method.getRecurring(), "OPTIONAL")) {
                     recurring.add(item);
                  }
               }

               List recurringList = (List)recurring;
               methods = plan.getPaymentMethods();
               Collection oneTime = new ArrayList();
               iterator = methods.iterator();

               while(iterator.hasNext()) {
                  Object item = iterator.next();
                  if (Intrinsics.areEqual(((PaymentMethodData)item).getRecurring(), "NONE")) {
                     oneTime.add(item);
                  }
               }

               List oneTimeList = (List)oneTime;
               List options;
               // defaultPaymentMethod is inserted only when both groups are non-empty. With
               // one-time [A] and recurring [B, C], the result is A, then defaultPaymentMethod,
               // then B and C. With one-time [] and recurring [B], it is just B.
               if (!recurringList.isEmpty() && !oneTimeList.isEmpty()) {
                  options = CollectionsKt.plus(oneTimeList, CollectionsKt.plus((Collection)CollectionsKt.listOf(paymentOptionsFragment.defaultPaymentMethod), recurringList));
               } else {
                  options = CollectionsKt.plus(oneTimeList, recurringList);
               }

               paymentOptionAdapter.submitList(options);
            }
            break;
         default:
            VideoFeedFragment videoFeedFragment = (VideoFeedFragment)this.target;
            VideoFeedAdapter videoFeedAdapter = (VideoFeedAdapter)this.extra;
            List changes = (List)value;
            Intrinsics.checkNotNullParameter(videoFeedFragment, "this$0");
            Intrinsics.checkNotNullParameter(videoFeedAdapter, "$videoFeedAdapter");
            FabViewPagerBinding feedBinding = videoFeedFragment.binding;
            Intrinsics.checkNotNull(feedBinding);
            ViewPager2 pager = feedBinding.viewPager;
            Intrinsics.checkNotNullExpressionValue(pager, "binding.pagerVideoFeed");
            // Child 0 of a ViewPager2 is its internal RecyclerView, where holders are looked up by
            // adapter position.
            RecyclerView recyclerView = (RecyclerView)ViewGroupKt.get(pager, 0);
            if (changes != null) {
               Iterator changeIterator = changes.iterator();

               while(changeIterator.hasNext()) {
                  ItemChanged change = (ItemChanged)changeIterator.next();
                  RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(change.getPosition());
                  // A position whose holder is not currently laid out returns null, and that
                  // change is skipped rather than applied later.
                  if (holder != null) {
                     MessageViewHolder messageHolder = (MessageViewHolder)holder;
                     int position = change.getPosition();
                     VideoStateChangePayload payload = change.getPayload();
                     Intrinsics.checkNotNullParameter(payload, "payload");
                     // Only VideoViewHolder instances get the payload, and other holder types are
                     // ignored. The item comes from the adapter at the same position.
                     if (messageHolder instanceof VideoViewHolder) {
                        VideoFeedItem item = videoFeedAdapter.findItem(position);
                        ((VideoViewHolder)messageHolder).updateVideoState(item, payload, position);
                     }
                  }
               }
            }

            feedBinding = videoFeedFragment.binding;
            Intrinsics.checkNotNull(feedBinding);
            // The hint is handled only after the pager has moved past page 0. On page 0 it is left
            // as it is.
            if (feedBinding.viewPager.getCurrentItem() > 0) {
               feedBinding = videoFeedFragment.binding;
               Intrinsics.checkNotNull(feedBinding);
               View slideUpTv = feedBinding.titleView;
               Intrinsics.checkNotNullExpressionValue(slideUpTv, "binding.slideUpTv");
               boolean isVisible;
               // Visibility 0 is View.VISIBLE.
               if (slideUpTv.getVisibility() == 0) {
                  isVisible = true;
               } else {
                  isVisible = false;
               }

               // When the hint is visible, its animation is cleared and its visibility set to 8,
               // View.GONE. MarkScrollFtueVisibleCoroutine is then launched in the view model's
               // scope. A hidden hint skips all of this on later emissions.
               if (isVisible) {
                  feedBinding = videoFeedFragment.binding;
                  Intrinsics.checkNotNull(feedBinding);
                  feedBinding.titleView.clearAnimation();
                  feedBinding = videoFeedFragment.binding;
                  Intrinsics.checkNotNull(feedBinding);
                  slideUpTv = feedBinding.titleView;
                  Intrinsics.checkNotNullExpressionValue(slideUpTv, "binding.slideUpTv");
                  slideUpTv.setVisibility(View.GONE);
                  VideoFeedViewModel feedViewModel = videoFeedFragment.getViewModel();
                  BuildersKt.launch(ViewModelKt.getViewModelScope(feedViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MarkScrollFtueVisibleCoroutine(feedViewModel, null));
               }
            }
      }

   }
}
