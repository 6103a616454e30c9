/*
 * Updates the main activity's chrome and analytics each time the navigation controller reaches a
 * destination. It reads the destination's default values for showBottomBar, showMiniPlayer and
 * source, and shows or hides the bottom bar and mini player. It then sets the window flag and
 * orientation according to whether the parent graph is the e-paper graph. Next it works out a
 * source section name, saves it on the current back stack entry, fires a visit event through the
 * activity's NavigationSectionTracker when the section changes, and writes the name back onto the
 * destination. When the bottom bar is hidden, onBottomBarHidden runs last.
 */
package app.home;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.navigation.NavArgument;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.bhaskar.divyamarathi.R;
import com.valbeto.ui.MainActivity;

import app.analytics3.NavigationSectionTracker;
import binding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;
import tracking.TrackingFacade;

import java.util.Map;

public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public DestinationChangedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.navigation.NavController.OnDestinationChangedListener
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        MainActivity this$0 = this.activity;
        int DEFAULT_FLAG = MainActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(destination, "destination");
        NavArgument navArgument = destination.getArguments().get("showBottomBar");
        // Only a default value equal to Boolean.TRUE counts, so a missing argument, false, or any
        // non-Boolean default hides the bar.
        boolean areEqual = navArgument != null ? Intrinsics.areEqual(navArgument.getDefaultValue(), Boolean.TRUE) : false;
        NavArgument navArgument2 = destination.getArguments().get("showMiniPlayer");
        boolean areEqual2 = navArgument2 != null ? Intrinsics.areEqual(navArgument2.getDefaultValue(), Boolean.TRUE) : false;
        ActivityMainBinding activityMainBinding = this$0.binding;
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View fragmentContainerView = activityMainBinding.bottomNav;
        Intrinsics.checkNotNullExpressionValue(fragmentContainerView, "binding.bottomNav");
        fragmentContainerView.setVisibility(areEqual ? View.VISIBLE : View.GONE);
        ActivityMainBinding activityMainBinding2 = this$0.binding;
        if (activityMainBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View cardView = activityMainBinding2.miniPayer.miniPlayerContainer;
        Intrinsics.checkNotNullExpressionValue(cardView, "binding.miniPayer.miniPlayerContainer");
        // The mini player needs both the destination's flag and an active player in the view
        // model (set when the mini player shows an episode); showMiniPlayer true without it still hides it.
        cardView.setVisibility(areEqual2 && this$0.getPlayerViewModel().getSubscriptionChecked() ? 0 : 8);
        NavArgument navArgument3 = destination.getArguments().get("source");
        Object defaultValue = navArgument3 != null ? navArgument3.getDefaultValue() : null;
        // source becomes the default value's string form, or null when the argument or its default
        // is missing, and is later passed to resolveSectionName.
        String source = defaultValue == null ? null : defaultValue.toString();
        NavDestination parent = destination.getParent();
        // Inside the e-paper graph the window is marked secure (FLAG_SECURE).
        if (parent != null ? Intrinsics.areEqual(Integer.valueOf(parent.getId()), Integer.valueOf(R.id.nav_graph_epaper)) : false) {
            // epaperConfig must already be initialised when an e-paper destination is reached, or
            // this throws before the flag is set.
            if (this$0.playerConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("epaperConfig");
                throw null;
            }
            this$0.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            // Every other destination clears the flag, so leaving the e-paper graph removes it
            // again.
            this$0.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        NavDestination parent2 = destination.getParent();
        // Inside the e-paper graph, -1 (unspecified) lets the screen follow the device; everywhere
        // else, 1 locks it to portrait.
        this$0.setRequestedOrientation(parent2 != null && parent2.getId() == R.id.nav_graph_epaper ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        NavDestination parent3 = destination.getParent();
        Integer id = parent3 == null ? null : Integer.valueOf(parent3.getId());
        NavigationSectionTracker.Companion companion = NavigationSectionTracker.Companion;
        // A parent graph id listed in sectionNameById names the section directly. Otherwise the
        // name comes from the previous back stack entry's saved "Source Section", and "NA" is the
        // fallback whenever either source gives nothing.
        Map map = (Map) NavigationSectionTracker.sectionNameById;
        String sectionName = "NA";
        if (map.containsKey(id)) {
            sectionName = (String) map.get(id);
            if (sectionName == null) {
                sectionName = "NA";
            }
        } else {
            NavBackStackEntry previousBackStackEntry = navController.getPreviousBackStackEntry();
            if (previousBackStackEntry != null) {
                sectionName = (String) previousBackStackEntry.getSavedStateHandle().get("Source Section");
                if (sectionName == null) {
                    sectionName = "NA";
                }
            }
        }
        NavBackStackEntry currentBackStackEntry = navController.getCurrentBackStackEntry();
        if (currentBackStackEntry != null) {
            // Saving the name on the current entry lets the next destination inherit it through
            // getPreviousBackStackEntry when its own parent id is not in the map.
            currentBackStackEntry.getSavedStateHandle().set("Source Section", sectionName);
        }
        // Every path above falls back to "NA", so the switch never sees null, which would throw on
        // a String switch. Only these four names fire events, and every other name tracks nothing.
        switch (sectionName) {
            case "Profile Section": {
                NavigationSectionTracker navigationSectionTracker2 = this$0.lifecycleHelper;
                String previousSectionName = navigationSectionTracker2.currentSectionName;
                String sectionEventName2 = "Profile Section Visited";
                // The visit event fires only when the tracker's current section differs, so moving
                // within one section logs a single visit. The Source attribute comes from
                // resolveSectionName with the destination's source and the previous section, and
                // currentSectionName is updated only after the event is sent; the other three
                // cases work the same way.
                if (!Intrinsics.areEqual(previousSectionName, sectionEventName2)) {
                    Map assocWith2 = java.util.Collections.singletonMap("Source", NavigationSectionTracker.resolveSectionName(source, previousSectionName));
                    TrackingFacade.INSTANCE.trackEvent(sectionEventName2, assocWith2, navigationSectionTracker2.logConfig);
                    navigationSectionTracker2.currentSectionName = sectionEventName2;
                }
                break;
            }
            case "Discover Section": {
                NavigationSectionTracker navigationSectionTracker3 = this$0.lifecycleHelper;
                String previousSectionName = navigationSectionTracker3.currentSectionName;
                String sectionEventName3 = "Discover Section Visited";
                if (!Intrinsics.areEqual(previousSectionName, sectionEventName3)) {
                    Map assocWith3 = java.util.Collections.singletonMap("Source", NavigationSectionTracker.resolveSectionName(source, previousSectionName));
                    TrackingFacade.INSTANCE.trackEvent(sectionEventName3, assocWith3, navigationSectionTracker3.logConfig);
                    navigationSectionTracker3.currentSectionName = sectionEventName3;
                }
                break;
            }
            case "Video Section": {
                NavigationSectionTracker navigationSectionTracker = this$0.lifecycleHelper;
                String previousSectionName = navigationSectionTracker.currentSectionName;
                String sectionEventName = "Video Section Visited";
                if (!Intrinsics.areEqual(previousSectionName, sectionEventName)) {
                    Map assocWith = java.util.Collections.singletonMap("Source", NavigationSectionTracker.resolveSectionName(source, previousSectionName));
                    TrackingFacade.INSTANCE.trackEvent(sectionEventName, assocWith, navigationSectionTracker.logConfig);
                    navigationSectionTracker.currentSectionName = sectionEventName;
                }
                break;
            }
            case "Feed Section": {
                NavigationSectionTracker navigationSectionTracker4 = this$0.lifecycleHelper;
                String previousSectionName = navigationSectionTracker4.currentSectionName;
                String sectionEventName4 = "Feed Section Visited";
                if (!Intrinsics.areEqual(previousSectionName, sectionEventName4)) {
                    Map assocWith4 = java.util.Collections.singletonMap("Source", NavigationSectionTracker.resolveSectionName(source, previousSectionName));
                    TrackingFacade.INSTANCE.trackEvent(sectionEventName4, assocWith4, navigationSectionTracker4.logConfig);
                    navigationSectionTracker4.currentSectionName = sectionEventName4;
                }
                break;
            }
            default:
                break;
        }
        // The resolved name becomes the default of a source_section argument on the destination,
        // replacing the value set on any earlier visit.
        destination.addArgument("source_section", new NavArgument.Builder().setDefaultValue(sectionName).build());
        // onBottomBarHidden runs on every change that lands on a destination without the bar, not
        // just when the bar goes from shown to hidden.
        if (areEqual) {
            return;
        }
        this$0.onBottomBarHidden();
    }
}
