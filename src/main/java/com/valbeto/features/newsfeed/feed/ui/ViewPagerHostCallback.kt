/*
 * A pager of category pages that a page asks to switch to another category's tab (the home
 * pager, and a category page that has sub-category tabs of its own).
 */
package com.valbeto.features.newsfeed.feed.ui

interface ViewPagerHostCallback {
    fun requestTabChange(tabChangeRequestData: TabChangeRequestData)
}
