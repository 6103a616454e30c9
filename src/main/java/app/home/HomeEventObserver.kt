/*
 * Reacts to two kinds of LiveData values sent to MainActivity: a connectivity flag that builds or
 * clears a no-internet snackbar, and navigation events that either start a podcast in the mini
 * player or navigate the activity's NavController by URI. The kind given at construction picks the
 * branch and fixes the type the value must have. Snackbar state lives on the activity in
 * infoSnackbar and snackbar, so it carries over between calls and across observers sharing that
 * activity.
 */
package app.home

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import app.factory2.NavigationData
import app.util.AppUtils
import com.bhaskar.divyamarathi.R
import com.valbeto.ui.MainActivity
import com.google.android.material.snackbar.Snackbar
import event.Event
import app.podcast.model.PodcastEpisode

class HomeEventObserver(
    val activity: MainActivity,
    val kind: Int,
    ) : Observer<Any?> {

    override fun onChanged(value: Any?) {

        when (kind) {
            0 -> {
                // A null or non-Boolean value throws ClassCastException here, since the cast is to
                // a non-null Boolean.
                val isOnline = value as Boolean

                when (isOnline) {
                    true -> {
                        // Dismiss the offline snackbar (event 3: manual)
                        activity.infoSnackbar?.dismiss()
                        // Clearing the field makes the next offline value fail the check below, so
                        // a fresh snackbar is built.
                        activity.infoSnackbar = null
                    }

                    false -> {

                        // Only build a new snackbar when none is shown or queued
                        if (activity.infoSnackbar?.let {
                                // The let yields the result of the locked check on the current
                                // snackbar, or null when there is none; only an exact true skips
                                // rebuilding, so null and false both lead to a new snackbar.
                                it.isShownOrQueued
                            } != true) {

                            // LENGTH_INDEFINITE gives the snackbar no timeout, so it stays until
                            // the online branch acts on it.
                            activity.infoSnackbar = Snackbar.make(
                                activity.findViewById<CoordinatorLayout>(R.id.snackbar_container),
                                activity.getString(R.string.no_internet_connection),
                                Snackbar.LENGTH_INDEFINITE
                            ).apply {

                                // Fetch the theme's error color
                                val backgroundColor = AppUtils.resolveThemeColor(
                                    androidx.appcompat.R.attr.colorError,
                                    activity
                                )

                                // Set the background tint list to the fetched color
                                this.view
                                    .setBackgroundTintList(
                                        ColorStateList.valueOf(backgroundColor)
                                    )
                            }

                            activity.infoSnackbar?.view
                                ?.let {
                                    // Inflating with a null parent means layout params on the
                                    // custom layout's root are not applied; the view is then added
                                    // at index 0 of the SnackbarLayout, which has just been
                                    // emptied of its default content.
                                    val view = LayoutInflater
                                        .from(activity)
                                        .inflate(R.layout.custom_snack_bar_view, null)

                                    (it as Snackbar.SnackbarLayout).removeAllViews()
                                    it.addView(view, 0)
                                }

                            activity.infoSnackbar?.show()
                        }
                    }
                }

                // Runs for both online and offline values: when the info snackbar is absent or its
                // locked check is not true, the activity's other snackbar, if any, gets the same show
                // call used on the new one.
                if (activity.infoSnackbar?.let {
                        it.isShownOrQueued
                    } != true) {
                    activity.snackbar?.show()
                }
            }
            else -> {
                val eventData = value as Event<NavigationData?>

                // When getContentIfNotHandled returns null, nothing happens for this value.
                eventData.getContentIfNotHandled()?.let {
                    if (it.isPodcastMiniPlayer) {
                        // Missing parameters fall back to NA for source, -1 for storyId, an empty
                        // string for podcastUrl and null for the rest; a storyId or duration that
                        // is present but not a whole number makes toLong throw
                        // NumberFormatException.
                        val episode = PodcastEpisode(
                            source = it.uri.getQueryParameter("source") ?: "NA",
                            storyId = it.uri.getQueryParameter("storyId")?.toLong() ?: -1,
                            title = it.uri.getQueryParameter("title"),
                            slug = it.uri.getQueryParameter("slug"),
                            thumbUrl = it.uri.getQueryParameter("thumbUrl"),
                            podcastUrl = it.uri.getQueryParameter("podcastUrl") ?: "",
                            categoryColor = it.uri.getQueryParameter("categoryColor"),
                            catDisplayName = it.uri.getQueryParameter("catDisplayName"),
                            shareUri = it.uri.getQueryParameter("shareUri"),
                            duration = it.uri.getQueryParameter("duration")?.toLong(),
                            subSource = it.uri.getQueryParameter("subSource")
                        )

                        // A missing or empty podcastUrl, for example a link carrying only
                        // storyId=42, ends in the error toast instead of playback.
                        if (episode.podcastUrl.isNotEmpty()) {
                            // The running media service is stopped before the new episode is
                            // stored and shown, and the subscription check runs last on that same
                            // episode.
                            activity.stopMediaService()
                            activity.playerViewModel.currentPodcast = episode
                            activity.showMiniPlayer(episode)
                            activity.playerViewModel.checkForPodcastSubscription(episode)
                        } else {
                            Toast
                                .makeText(
                                    activity,
                                    activity.getString(R.string.label_podcast_error_msg),
                                    Toast.LENGTH_SHORT
                                )
                                .show()
                        }
                    } else {
                        // The URI is matched against the graph only to read the destination's
                        // isHome default; with no match or no such argument, isHome is false.
                        val deepLinkMatch =
                            activity.navController
                                .graph.matchDeepLink(NavDeepLinkRequest(it.uri, null, null))
                        val isHome =
                            deepLinkMatch?.destination?.arguments?.get("isHome")?.defaultValue
                            as Boolean? ?: false

                        val navOptionsBuilder = NavOptions.Builder()
                        // Worked case: clearNav false, singleTop false and a destination whose
                        // isHome default is true give launchSingleTop true and, with no popUpToId,
                        // a pop to news_feed_dest inclusive; clearNav true on a non-home
                        // destination pops to news_feed_dest but keeps it.
                        navOptionsBuilder.setLaunchSingleTop(it.clearNav || isHome || it.singleTop)

                        // Check if popUpToId is valid (greater than 0)
                        if (it.popUpToId != null && it.popUpToId > 0) {
                            // If a specific popUpToId is provided, use it.
                            navOptionsBuilder.setPopUpTo(it.popUpToId, true)
                        } else if (it.clearNav || isHome) {
                            // Fallback: If no specific popUpToId is given BUT clearNav is true OR target is home,
                            // pop up to R.id.news_feed_dest.
                            navOptionsBuilder.setPopUpTo(R.id.news_feed_dest, isHome)
                        }

                        val navOptions = navOptionsBuilder.build()
                        // Only navigate for the app's "dbapp" and "exampleapp" links whose authority is not "noaction"
                        if (it.uri.scheme == "dbapp" || it.uri.scheme == "exampleapp") {
                            if (it.uri.authority != "noaction") {
                                // Links failing either check still build options but navigate
                                // nowhere.
                                activity.navController.navigate(
                                    it.uri,
                                    navOptions,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
