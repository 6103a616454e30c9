/*
 * The graph that the generated DaggerLocalCitySelectionNavComponent builds; it injects the LocalCitySelectionNavigationFragment.
 */
package com.valbeto.features.newsfeed.feed.dagger

import com.valbeto.features.newsfeed.feed.ui.LocalCitySelectionNavigationFragment

interface LocalCitySelectionNavComponent {
    fun inject(fragment: LocalCitySelectionNavigationFragment)
}
