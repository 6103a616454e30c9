/*
 * Relays events from a VideoFeedFragment to navigation or sharing, with the id chosen at
 * construction deciding which. Id 0 treats the event payload as an Openable and opens it with
 * NavigationHelper. Any other id treats it as VideoShareData and shares its share data and options through
 * ShareManager.
 */
package videofeed.player;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.deeplink6.Openable;
import app.share.ShareManager;
import com.valbeto.features.videofeed.feed.ui.VideoFeedFragment;
import event.Event;
import tracking.NavigationHelper;
import videofeed.VideoShareData;

public final class VideoFeedObserver implements Observer {

  // Selects which event this observer handles.
  public final int id;
  public final VideoFeedFragment fragment;

  public VideoFeedObserver(VideoFeedFragment videoFeedFragment, int i) {
    this.id = i;

    this.fragment = videoFeedFragment;
  }

  @Override
  public final void onChanged(Object obj) {
    switch (this.id) {
      case 0:
        {
          Fragment fragment = this.fragment;
          Event event = (Event) obj;
          int screenId = VideoFeedFragment.INVALID_INDEX;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
          // Only a non-null result from getContentIfNotHandled triggers navigation; a null result
          // ends the call with no effect.
          Openable openable = (Openable) event.getContentIfNotHandled();
          if (openable != null) {
            // requireContext throws IllegalStateException if the fragment is detached when the
            // event arrives.
            Context context = fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            NavigationHelper.navigate(openable, context, null, 6);
          }
          return;
        }
      default:
        {
          Fragment fragment = this.fragment;
          Event event = (Event) obj;
          int screenId = VideoFeedFragment.INVALID_INDEX;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
          // The payload cast must match the id: an Openable event sent to this branch fails with
          // ClassCastException.
          VideoShareData videoShareData = (VideoShareData) event.getContentIfNotHandled();
          if (videoShareData != null) {
            ShareManager shareManager = ShareManager.INSTANCE;
            Context context = fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            shareManager.share(context, videoShareData.getShareData(), videoShareData.getShareOptions());
          }
          return;
        }
    }
  }
}
