/*
 * Shows one category's news feed as a page inside the pager host and builds its category details
 * from the arguments written by newInstance. When initUIObservers runs, it can install a back
 * callback that scrolls the list to the top before back leaves the page. It also forwards
 * tab-change requests from the view model to the parent fragment.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.os.Bundle
import android.support.v4.media.session.m_2
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.valbeto.libraries.actions.data.NewsCategoryDeepLinkData
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import com.valbeto.libraries.newscommonmodels.models.FeedCategory
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import timber.log.Timber
import notification.unpackNotificationInfo
import app.ui.base.ScreenInfo
import screenkey.asScreenKey

class NewsFeedViewPagerItemFragment : BaseNewsFeedFragment() {

    /**
     * Kept so the lifecycle overrides can toggle and remove the callback. It stays null when
     * shouldHandleBack is false.
     */
    private var onBackPressedCallback: OnBackPressedCallback? = null

    private fun initBackPressedCallback() {
        //In case of back press, the fragment should scroll list to top via this callback before exiting the page.

        val onBack = object : OnBackPressedCallback(
            false
        ) {
            // If scrollListToTop returns true, the press is consumed. Otherwise the callback
            // disables itself first, so re-dispatching to the activity skips this handler instead
            // of looping back into it.
            override fun handleOnBackPressed() {
                val wasListScrolledToTop = scrollListToTop()
                if (wasListScrolledToTop) {
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.VERBOSE, null as Throwable?, "initBackPressedCallback  scrollListToTop")
                    }
                } else {
                    isEnabled = false
                    requireActivity().onBackPressed()
                }

            }
        }

        onBackPressedCallback = onBack

        // The callback is registered against viewLifecycleOwner, so the view must already exist
        // when this runs.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBack,
        )
    }

    private fun initTabChangeRequestObserver() {
        newsFeedViewModel.tabChangeRequestLiveData.observe(viewLifecycleOwner) {
            // A null result from getContentIfNotHandled is ignored, and only non-null content is
            // forwarded.
            it.getContentIfNotHandled()?.let { data ->
                requestForTabChange(data)
            }
        }
    }

    fun requestForTabChange(data: TabChangeRequestData) {
        (parentFragment as? ViewPagerHostCallback)?.requestTabChange(data)
    }

    override fun getCategoryNewsFeedFragmentData(): CategoryInfoParcel {
        // The `as` cast throws ClassCastException if the decoded value is of another type.
        val navArgs = m_2.b(
            requireArguments(),
            NewsCategoryDeepLinkData.serializer()
        ) as NewsCategoryDeepLinkData
        // catId was stored as a string, so "12" becomes 12, while a non-numeric string becomes -1.
        // shouldHandleBack defaults to false when absent, and parentCategoryInfo may be null.
        return CategoryInfoParcel(
            catId = navArgs.catId.toLongOrNull() ?: -1,
            categoryDisplayName = navArgs.catDisplayName,
            catEngName = navArgs.catEngName,
            position = navArgs.position.toString(),
            source = navArgs.source,
            shouldHandleBack = requireArguments().getBoolean(
                "shouldHandleBack",
            ),
            parentCategoryInfoParcel = requireArguments().getParcelable<CategoryInfoParcel>(
                "parentCategoryInfo"
            ),
            subSource = navArgs.subSource
        )
    }

    override fun getScreenInfo(categoryInfoParcelize: CategoryInfoParcel): ScreenInfo =
        ScreenInfo(
            categoryInfoParcelize.source,
            categoryInfoParcelize.catEngName.asScreenKey(),
            unpackNotificationInfo(),
        )

    override fun initUIObservers(categoryInfoParcel: CategoryInfoParcel): Boolean {
        if (categoryInfoParcel.shouldHandleBack) {
            initBackPressedCallback()
        }

        initTabChangeRequestObserver()

        return initMainListUIObservers()
    }

    override fun onDestroyView() {
        // Once the callback is removed and the field cleared, onPause and onResume do nothing
        // until a new view installs another callback.
        onBackPressedCallback?.remove()
        onBackPressedCallback = null
        super.onDestroyView()
    }

    override fun onPause() {
        // With the callback disabled while paused, it reacts to back only while this page is
        // resumed.
        onBackPressedCallback?.isEnabled = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        onBackPressedCallback?.isEnabled = true
    }

    //Re-enable auto refresh and restart the header refresh
    override fun onStart() {
        super.onStart()
        newsFeedViewModel.apply {
            enableAutoRefresh(true)
            startHeaderRefresh()
        }
    }

    override fun setupToolbar(
        toolbar: MaterialToolbar,
        categoryInfoParcel: CategoryInfoParcel,
        screenInfo: ScreenInfo,
        appbar: AppBarLayout
    ) {

    }



    companion object {

        fun newInstance(
            feedCategory: FeedCategory,
            position: Int,
            source: String,
            shouldHandleBack: Boolean = false,
            parentCategoryInfo: CategoryInfoParcel? = null
        ): Fragment {
            return NewsFeedViewPagerItemFragment().apply {
                // These keys must match what getCategoryNewsFeedFragmentData reads. The id and
                // position are stored as strings, so id 12 and position 3 become "12" and "3".
                arguments = Bundle().apply {
                    putString("catId", feedCategory.id.toString())
                    putString("catDisplayName", feedCategory.displayName)
                    putString("catEngName", feedCategory.nameEn)
                    putString("position", position.toString())
                    putString("source", source)
                    putBoolean("shouldHandleBack", shouldHandleBack)
                    putParcelable("parentCategoryInfo", parentCategoryInfo)
                }
            }
        }
    }
}
