/*
 * Handles two kinds of observed values for the main activity, and the kind fixed at construction
 * picks which. Kind 0 takes an Event that carries a bottom-sheet card and navigates to that sheet
 * through a deep-link action built from the card's id. Any other kind takes a BottomBarState and
 * adds or removes the badge on the video tab of the bottom navigation. Both paths keep the menu
 * view's badgeDrawables map, keyed by R.id.navigation_video, in step with the badge attached to
 * the matching item view.
 */
package app.home;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bhaskar.divyamarathi.R;
import com.valbeto.libraries.actions.data.BottomSheetDeeplinkData;
import com.valbeto.libraries.bottomsheetdelegate.GenericBottomSheetCard;
import com.valbeto.ui.MainActivity;

import app.support.DeepLinks;
import badge.BadgeDrawable;
import binding.ActivityMainBinding;
import bottomnav.BottomNavView;
import bottomnav.NavItemView;
import event.Event;
import kotlin.jvm.internal.Intrinsics;
import tracking.NavigationHelper;

public final class BottomSheetBadgeObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 means bottom-sheet events, and any other value means
     * BottomBarState updates.
     */
    public final int kind;
    public final MainActivity activity;

    public BottomSheetBadgeObserver(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(final Object value) {
        switch (this.kind) {
            case 0:
                final MainActivity this$0 = this.activity;
                Event event = (Event) value;
                int DEFAULT_FLAG = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null content result makes the call a no-op; only a non-null card triggers
                // navigation.
                GenericBottomSheetCard genericBottomSheetCard = (GenericBottomSheetCard) event.getContentIfNotHandled();
                if (genericBottomSheetCard != null) {
                    NavigationHelper.navigate(DeepLinks.toDeepLinkAction(new BottomSheetDeeplinkData(genericBottomSheetCard.id)), this$0, null, 6);
                    return;
                }
                return;
            default:
                final MainActivity this$02 = this.activity;
                BottomBarState bottomBarState = (BottomBarState) value;
                int DEFAULT_FLAG2 = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                NavItemView videoItemView = null;
                // A true showVideoBadge attaches a badge and a false one detaches it; both paths
                // work on the same R.id.navigation_video entry.
                if (bottomBarState.showVideoBadge) {
                    final ActivityMainBinding activityMainBinding = this$02.binding;
                    // binding is a late-initialised property, so an update that arrives before the
                    // activity assigns it throws here instead of being ignored.
                    if (activityMainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Get or create the video tab's badge and attach it to the tab's item view.
                    BottomNavView menuView = activityMainBinding.bottomNav.menuView;
                    menuView.getClass();
                    int[] states = BottomNavView.STATES;
                    BadgeDrawable badge = menuView.badgeDrawables.get(R.id.navigation_video);
                    // An existing badge for the video id is reused, so repeated true states never
                    // stack drawables; only the first true state creates and stores one.
                    if (badge == null) {
                        badge = BadgeDrawable.create(menuView.getContext());
                        menuView.badgeDrawables.put(R.id.navigation_video, badge);
                    }
                    NavItemView[] itemViews = menuView.itemViews;
                    // If itemViews is null or holds no view with the video id, videoItemView stays
                    // null, and the badge is stored in the map but not attached to anything.
                    if (itemViews != null) {
                        for (NavItemView itemView : itemViews) {
                            if (itemView.getId() == R.id.navigation_video) {
                                videoItemView = itemView;
                                break;
                            }
                        }
                    }
                    if (videoItemView != null) {
                        videoItemView.setBadge(badge);
                    }
                } else {
                    final ActivityMainBinding activityMainBinding = this$02.binding;
                    if (activityMainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Detach the video tab's badge from its item view and drop it.
                    BottomNavView menuView = activityMainBinding.bottomNav.menuView;
                    menuView.getClass();
                    int[] states = BottomNavView.STATES;
                    BadgeDrawable badge = menuView.badgeDrawables.get(R.id.navigation_video);
                    NavItemView[] itemViews = menuView.itemViews;
                    if (itemViews != null) {
                        for (NavItemView itemView : itemViews) {
                            if (itemView.getId() == R.id.navigation_video) {
                                videoItemView = itemView;
                                break;
                            }
                        }
                    }
                    // The overlay is touched only when a badge is attached and the icon view
                    // exists; without an icon view, the item's badge reference is still cleared.
                    if (videoItemView != null) {
                        View iconView = videoItemView.iconView;
                        if (videoItemView.badge != null) {
                            if (iconView != null) {
                                // Clipping of children and padding is switched on as part of
                                // detaching the badge.
                                videoItemView.setClipChildren(true);
                                videoItemView.setClipToPadding(true);
                                BadgeDrawable attachedBadge = videoItemView.badge;
                                if (attachedBadge != null) {
                                    // A badge with a custom parent is removed by clearing that
                                    // parent's foreground; otherwise it is removed from the icon
                                    // view's overlay.
                                    if (attachedBadge.getCustomBadgeParent() != null) {
                                        attachedBadge.getCustomBadgeParent().setForeground(null);
                                    } else {
                                        iconView.getOverlay().remove(attachedBadge);
                                    }
                                }
                            }
                            videoItemView.badge = null;
                        }
                    }
                    // The map entry is removed only if one existed, so a false state with no
                    // stored badge leaves the map untouched.
                    if (badge != null) {
                        menuView.badgeDrawables.remove(R.id.navigation_video);
                    }
                }
                return;
        }
    }
}
