/*
 * Hosts the news category grid screen. newInstance packs the category fields into the arguments
 * bundle, and deeplinkData reads that bundle back lazily as NewsCategoryGridDeepLinkData.
 * initDagger passes that data into the Dagger graph and injects this fragment. The injected
 * factory then builds the CategoryGridViewModel that the base fragment uses.
 */
package com.valbeto.features.newsfeed.grid.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.deeplink6.BundleLazy
import app.categorygrid.CategoryGridFragment2 as BaseCategoryGridFragment
import app.categorygrid.CategoryGridViewModel2 as BaseCategoryGridViewModel
import com.valbeto.features.newsfeed.grid.dagger.CategoryGridModule
import com.valbeto.features.newsfeed.grid.dagger.DaggerCategoryGridComponent
import com.valbeto.libraries.actions.data.NewsCategoryGridDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import coroutines.CoroutinesModule
import app.database.AppContextModule
import app.database.DatabaseModule
import app.serialization2.FeedItem2 as DeepLinkData
import migration.MigrationHolder
import app.ui.base.ScreenInfo

class CategoryGridFragment : BaseCategoryGridFragment() {

    /**
     * The factory lambda runs only on first access, so viewModelFactory must already be injected
     * by then, or the view model cannot be created.
     */
    override val viewModel: BaseCategoryGridViewModel by viewModels<CategoryGridViewModel> { viewModelFactory }

    // Deep link data is read from the fragment's arguments bundle
    override val deeplinkData: DeepLinkData by BundleLazy(serializerClass = NewsCategoryGridDeepLinkData::class) {
        // requireArguments throws if the fragment was created without a bundle, so instances
        // should come from newInstance.
        requireArguments()
    }

    companion object {
        fun newInstance(
            catId: String,
            displayName: String,
            catEngName: String,
            source: String,
        ): Fragment {
            // The keys written here must match what NewsCategoryGridDeepLinkData reads from the
            // bundle, or deeplinkData gets empty fields.
            return CategoryGridFragment().apply {
                arguments = Bundle().apply {
                    putString("id", catId)
                    putString("displayName", displayName)
                    putString("catEngName", catEngName)
                    putString("source", source)
                    // The action bar is always hidden for grids opened this way, whatever the
                    // caller passes.
                    putBoolean("hideActionBar", true)
                }
            }
        }
    }

    /**
     * Reading deeplinkData here forces the bundle to be parsed, so the arguments must be in place
     * before injection runs.
     */
    override fun initDagger(screenInfo: ScreenInfo) {
        DaggerCategoryGridComponent.builder()
            .coreComponent((requireActivity().applicationContext as BaseApplication).coreComponent)
            .coroutinesComponent(CoroutinesModule())
            .dBComponent(
                DatabaseModule(
                    AppContextModule(requireContext().applicationContext),
                    MigrationHolder(1),
                )
            )
            .categoryGridModule(
                CategoryGridModule(
                    requireContext().applicationContext,
                    screenInfo,
                    deeplinkData
                )
            )
            .build()
            .inject(this)
    }
}
