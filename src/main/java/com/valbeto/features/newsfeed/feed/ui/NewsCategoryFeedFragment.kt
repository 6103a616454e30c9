/*
 * Shows one news category feed opened from a deep link. It reads the category info from the
 * fragment arguments and fills in the hooks BaseNewsFeedFragment exposes: observers, toolbar and
 * screen info. Auto-refresh is switched on every time the fragment starts. The category-open
 * analytics event is sent only on the first resume of this instance.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.support.v4.media.session.m_2
import android.view.View
import androidx.navigation.fragment.findNavController
import screenkey.asScreenKey as asEnglishIdentifier
import app.ui.base.ScreenInfo
import extensions.getSection as getClassName
import com.valbeto.features.newsfeed.R
import com.valbeto.libraries.actions.data.NewsCategoryDeepLinkData
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar

class NewsCategoryFeedFragment : BaseNewsFeedFragment() {

    /**
     * Set after the first resume so that coming back to this screen does not log the category open
     * again. It is a plain field, so a recreated fragment starts at false and logs again.
     */
    private var isAnalyticsLogged = false

    override fun initUIObservers(categoryInfoParcel: CategoryInfoParcel): Boolean {
        // The category info is not used here; the result of the main list setup is returned as is.
        return initMainListUIObservers()
    }

    override fun onResume() {
        super.onResume()
        logScreenVisitAnalyticsOneTime()
    }

    override fun onStart() {
        super.onStart()
        newsFeedViewModel.enableAutoRefresh(true)
    }

    override fun getCategoryNewsFeedFragmentData(): CategoryInfoParcel {
        // Deep link arguments are stored serialized in the fragment's arguments bundle
        val data =
            m_2.b(requireArguments(), NewsCategoryDeepLinkData.serializer()) as NewsCategoryDeepLinkData

        return CategoryInfoParcel(
            catId = data.catId.toLongOrNull() ?: -1,
            categoryDisplayName = data.catDisplayName,
            catEngName = data.catEngName,
            subSource = data.subSource,
            position = data.position.toString(),
            source = data.source
        )
    }

    override fun setupToolbar(
        toolbar: MaterialToolbar,
        categoryInfoParcel: CategoryInfoParcel,
        screenInfo: ScreenInfo,
        appbar: AppBarLayout
    ) {
        appbar.visibility = View.VISIBLE
        toolbar.title = categoryInfoParcel.categoryDisplayName
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        // The back arrow pops this destination off the navigation stack.
        toolbar.setNavigationOnClickListener { this.findNavController().navigateUp() }
    }

    private fun logScreenVisitAnalyticsOneTime() {
        if (!isAnalyticsLogged) {
            newsFeedViewModel.trackCategoryOpenEventOpenAsScreen()
            isAnalyticsLogged = true
        }
    }

    override fun getScreenInfo(categoryInfoParcelize: CategoryInfoParcel): ScreenInfo {
        return ScreenInfo(
            previous = categoryInfoParcelize.source,
            current = categoryInfoParcelize.catEngName.asEnglishIdentifier(),
            section = getClassName()
        )
    }
}
