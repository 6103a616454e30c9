/*
 * Maps bottom-navigation destination ids and section-visit event names to analytics section names.
 * The instance holds a mutable current section and tracking options that exclude Mixpanel.
 */
package app.analytics3

import com.bhaskar.divyamarathi.R
import tracking.TrackingOptions

/**
 * Holds section names for section visit analytics.
 */
class NavigationSectionTracker {
    @JvmField var currentSectionName: String? = null

    @JvmField val logConfig = TrackingOptions(
        comscore = true,
        firebase = true,
        mixpanel = false
    )

    /**
     * resolveSectionName prefers the given name, then the event mapping, then a fallback. For
     * example, (null, "Video Section Visited") gives "Video Section", while (null, "e-Paper
     * Visited") gives "App Launch".
     */
    companion object {
        // Looking up an unlisted id returns null. e-Paper has an id entry here but no visit-event
        // entry in resolveSectionName.
        @JvmField val sectionNameById: Map<Int, String> = mapOf(
            R.id.navigation_profile to "Profile Section",
            R.id.nav_graph_epaper to "e-Paper Section",
            R.id.navigation_news to "Feed Section",
            R.id.navigation_video to "Video Section",
            R.id.navigation_explore to "Discover Section"
        )

        /**
         * Returns [sectionName] if set, else the section of [visitedEventName], else "App Launch".
         */
        @JvmStatic fun resolveSectionName(sectionName: String?, visitedEventName: String?): String =
            sectionName ?: when (visitedEventName) {
                "Discover Section Visited" -> "Discover Section"
                "Feed Section Visited" -> "Feed Section"
                "Profile Section Visited" -> "Profile Section"
                "Video Section Visited" -> "Video Section"
                else -> null
            } ?: "App Launch"
    }
}
