/*
 * The graph that the generated DaggerNewsFeedComponent builds; it injects the BaseNewsFeedFragment.
 */
package com.valbeto.features.newsfeed.feed.dagger

import com.valbeto.features.newsfeed.feed.ui.BaseNewsFeedFragment

interface NewsFeedComponent {
    fun inject(fragment: BaseNewsFeedFragment)
}
