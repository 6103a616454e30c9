/*
 * The graph that the generated DaggerNewsFeedTabItemComponent builds; it injects the NewsFeedTabItemFragment.
 */
package com.valbeto.features.newsfeed.feed.dagger

import com.valbeto.features.newsfeed.feed.ui.NewsFeedTabItemFragment

interface NewsFeedTabItemComponent {
    fun inject(fragment: NewsFeedTabItemFragment)
}
