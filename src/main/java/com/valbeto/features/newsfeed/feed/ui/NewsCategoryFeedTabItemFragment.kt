/*
 * A tab item variant of the category feed that adds a toolbar with the category title and a back
 * arrow, and logs the category-open event once. It uses isCategoryVisitAnalyticsLogged and
 * newsFeedTabItemViewModel inherited from NewsFeedTabItemFragment. initUiComponent finds the app
 * bar and toolbar in the given view and hands them to setupToolbar.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.util.Log
import android.view.View
import androidx.navigation.fragment.findNavController
import timber.log.Timber
import app.ui.base.ScreenInfo
import com.valbeto.features.newsfeed.R
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar

internal class NewsCategoryFeedTabItemFragment : NewsFeedTabItemFragment() {

    override fun onResume() {
        super.onResume()
        logScreenVisitAnalyticsOneTime()
    }

    /**
     * The view passed in must contain views with the ids appbar and toolbar.
     */
    override fun initUiComponent(
        view: View,
        categoryInfoParcelize: CategoryInfoParcel,
        screenInfo: ScreenInfo
    ) {
        val appbar: AppBarLayout = view.findViewById(R.id.appbar)
        val toolbar: MaterialToolbar = view.findViewById(R.id.toolbar)
        setupToolbar(toolbar, categoryInfoParcelize, screenInfo, appbar)
    }

    private fun logScreenVisitAnalyticsOneTime() {
        // The flag is checked before tracking so the event goes out on the first resume only, not
        // on every return to the screen.
        if (!isCategoryVisitAnalyticsLogged) {
            newsFeedTabItemViewModel.trackCategoryOpenEventOpenAsScreen()
            isCategoryVisitAnalyticsLogged = true
        }
    }


    /**
     * screenInfo is only written to the verbose log; the title comes from the category parcel.
     */
    private fun setupToolbar(
        toolbar: MaterialToolbar,
        categoryInfoParcel: CategoryInfoParcel,
        screenInfo: ScreenInfo,
        appbar: AppBarLayout
    ) {
        // Only build the log message when a logger is installed
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "setupToolbar $screenInfo")
        }
        appbar.visibility = View.VISIBLE

        toolbar.title = categoryInfoParcel.categoryDisplayName
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        // The back arrow pops this destination off the navigation stack.
        toolbar.setNavigationOnClickListener { this.findNavController().navigateUp() }
    }
}
