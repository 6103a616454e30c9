/*
 * One lifecycle Observer class serves five callbacks chosen by kind: font size radio sync, country
 * code list updates, news detail events, profile-flow navigation and video feed paging. first and
 * second hold the objects each callback needs. Their types and the observed value's type are fixed
 * per kind and are cast unchecked, so a mismatch throws ClassCastException.
 */
package app.ui.listeners;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.FragmentKt;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import event.Event;
import app.support.DeepLinks;
import app.deeplink6.Openable;
import coroutines.CoroutinesModule;
import app.network.result.Result;
import app.ui.base.ScreenInfo;
import app.update.ResultUnwrapper;
import app.userprofile.UserProfileFlowState;
import app.video.VideoFeedAdapter;

import com.bhaskar.divyamarathi.R;
import com.valbeto.features.apptheme.font.ui.FontSizeFragment;
import com.valbeto.features.login.ui.countrycode.CountryCodeFragment;
import com.valbeto.features.newsfeed.detail.ui.NewsDetailFragment;
import com.valbeto.features.userprofilecontroller.ui.UserProfileFlowControllerFragment;
import com.valbeto.features.videofeed.feed.ui.VideoFeedFragment;
import com.valbeto.libraries.actions.data.LoginDeepLinkData;
import com.valbeto.libraries.actions.data.UserProfileDeepLinkData;
import com.valbeto.libraries.actions.data.UserProfileFlowControllerDeepLinkData;

import countrycode.login.CountryCodeAdapter;
import countrycode.login.CountryCodeErrorMapper;

import java.util.List;

import timber.log.Timber;

import tracking.NavigationHelper;

public final class ObserverDispatcher implements Observer {
   public final int kind;
   public final Object first;
   public final Object second;

   public ObserverDispatcher(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.kind) {
      case 0: {
         View view = (View)this.first;
         FontSizeFragment fragment = (FontSizeFragment)this.second;
         Event event = (Event)value;
         Integer fontSize = (Integer)event.getContent();
         if (fontSize != null) {
            int size = fontSize;
            // A value of 2 checks medium_rb, 3 checks large_rb, and every other value, including
            // 1, checks default_rb. For example, 3 checks large_rb and then calls
            // applyFontSize(3), while null content skips both steps.
            if (size != 2) {
               if (size != 3) {
                  ((RadioButton)view.findViewById(R.id.default_rb)).setChecked(true);
               } else {
                  ((RadioButton)view.findViewById(R.id.large_rb)).setChecked(true);
               }
            } else {
               ((RadioButton)view.findViewById(R.id.medium_rb)).setChecked(true);
            }

            fragment.applyFontSize(size);
         }

         return;
      }
      case 1: {
         CountryCodeAdapter countryCodeAdapter = (CountryCodeAdapter)this.first;
         CountryCodeFragment fragment = (CountryCodeFragment)this.second;
         Result result = (Result)value;
         // The footer is updated for every result, including errors mapped through
         // CountryCodeErrorMapper. The list is resubmitted only when the result carries data, so
         // any other Result subtype keeps the previous list.
         countryCodeAdapter.updateFooterValue(CoroutinesModule.mapError(ResultUnwrapper.toLoadState(result), new CountryCodeErrorMapper(fragment)));
         if (result instanceof Result.Success) {
            countryCodeAdapter.submitList((List)((Result.Success)result).getData());
         } else if (result instanceof Result.SuccessAndLoading) {
            countryCodeAdapter.submitList((List)((Result.SuccessAndLoading)result).getData());
         }

         return;
      }
      case 2:
         // Handling is delegated entirely to NewsDetailFragment.onEvent, with the screen info and
         // fragment stored at construction.
         NewsDetailFragment.setupObservers((NewsDetailFragment)this.second, (Event)value);
         return;
      case 3: {
         Fragment fragment = (UserProfileFlowControllerFragment)this.first;
         UserProfileFlowControllerDeepLinkData deeplinkData = (UserProfileFlowControllerDeepLinkData)this.second;
         Event event = (Event)value;
         // The level check keeps the message string from being built unless the level is above 0.
         if (Timber.treeCount() > 0) {
            Timber.log(Log.VERBOSE, (Throwable) null, "initUiStateObserver 1 " + event);
         }

         // A null event or null content does nothing. ShowLogin opens a login deep link carrying
         // the stored source and loginMessage. ShowUserProfile opens a profile deep link that uses
         // source for both of its strings plus the state's skippable flag. Hidden
         // navigates up from this fragment.
         if (event != null) {
            UserProfileFlowState state = (UserProfileFlowState)event.getContent();
            if (state != null) {
               if (state instanceof UserProfileFlowState.ShowLogin) {
                  Openable.DeepLinkOpenable openable = DeepLinks.toDeepLinkAction(
                     new LoginDeepLinkData(deeplinkData.getSource(), true, deeplinkData.getLoginMessage(), true)
                  );
                  Context context = fragment.requireContext();
                  NavigationHelper.navigate(openable, context, null, 6);
               } else if (state instanceof UserProfileFlowState.ShowUserProfile) {
                  boolean skippable = ((UserProfileFlowState.ShowUserProfile)state).getSkippable();
                  String source = deeplinkData.getSource();
                  Openable.DeepLinkOpenable openable = DeepLinks.toDeepLinkAction(new UserProfileDeepLinkData(source, skippable, source, false));
                  Context context = fragment.requireContext();
                  NavigationHelper.navigate(openable, context, null, 6);
               } else if (state instanceof UserProfileFlowState.Hidden) {
                  FragmentKt.findNavController(fragment).navigateUp();
               }
            }
         }

         return;
      }
      default: {
         PagedListAdapter videoFeedAdapter = (VideoFeedAdapter)this.first;
         VideoFeedFragment fragment = (VideoFeedFragment)this.second;
         PagedList list = (PagedList)value;
         // The size is logged only when the level is above 0, and the adapter then receives the
         // new PagedList together with a second argument built from the fragment.
         if (Timber.treeCount() > 0) {
            Timber.log(Log.DEBUG, (Throwable) null, android.support.v4.media.f_2.a("VIDEO : videoFeedFragment data submitList, size: ", list.size()));
         }

         videoFeedAdapter.submitList(list);
         return;
      }
      }
   }
}
