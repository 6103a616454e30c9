/*
 * The graph that the generated DaggerNewsFeedViewPagerHostComponent builds; it injects the NewsFeedViewPagerHostFragment.
 */
package com.valbeto.features.newsfeed.feed.dagger

import com.valbeto.features.newsfeed.feed.ui.NewsFeedViewPagerHostFragment

interface NewsFeedViewPagerHostComponent {
    fun inject(fragment: NewsFeedViewPagerHostFragment)
}
