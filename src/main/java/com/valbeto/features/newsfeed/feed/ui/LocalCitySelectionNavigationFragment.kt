/*
 * Routes a local-news deep link. Once the view model reports whether a local city is selected, it
 * opens the local news category and, if no city is selected, city selection as well, then pops
 * itself off the back stack. Arguments come from the fragment bundle, and the view model comes
 * from a Dagger-injected factory.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import app.support.DeepLinks as AppBridge
import com.valbeto.features.newsfeed.feed.dagger.DaggerLocalCitySelectionNavComponent
import com.valbeto.libraries.actions.data.CitySelectionDeepLinkData
import com.valbeto.libraries.actions.data.LocalCitySelectionNavigationDeepLinkData
import com.valbeto.libraries.actions.data.LocalNewsCategoryDeepLinkData
import app.AppComponentProvider
import coroutines.CoroutinesModule
import app.database.AppContextModule
import app.database.DatabaseModule
import app.deeplink6.BundleLazy
import javax.inject.Inject
import timber.log.Timber
import migration.MigrationHolder
import tracking.NavigationHelper

class LocalCitySelectionNavigationFragment : BaseFragment() {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  private val localCitySelectionViewModel: LocalCitySelectionViewModel by viewModels { viewModelFactory }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The deep-link data is read lazily from the arguments; requireArguments throws if the
    // fragment has none.
    val deepLinkData: LocalCitySelectionNavigationDeepLinkData by BundleLazy(
      LocalCitySelectionNavigationDeepLinkData::class
    ) { requireArguments() }
    // Injection must run before the observer is set up, because the viewModels delegate reads
    // viewModelFactory on first access.
    initDagger()
    initObserver(deepLinkData)
  }

  private fun initDagger() {
    DaggerLocalCitySelectionNavComponent.builder().coreComponent(
      (requireContext().applicationContext as AppComponentProvider).appComponent
    ).coroutinesComponent(CoroutinesModule()).dBComponent(
      DatabaseModule(
        AppContextModule(requireContext().applicationContext),
        MigrationHolder(1)
      )
    ).build().inject(this)
  }

  private fun initObserver(deepLinkData: LocalCitySelectionNavigationDeepLinkData) {
    localCitySelectionViewModel.citySelectedCountLiveData.observe(this) { event ->
      val isLocalCitySelected = event.getContentIfNotHandled()
      isLocalCitySelected?.let {
        openLocalSection(deepLinkData)
        if (Timber.treeCount > 0) {
          Timber.log(Log.VERBOSE, null as Throwable?, "isLocalCitySelected = $isLocalCitySelected")
        }
        // City selection is launched after the local section, so both are started when no city is
        // selected.
        if (!isLocalCitySelected) {
          openCitySelection(deepLinkData.source)
        }
        // Pops this fragment after either outcome, so it never stays on the stack once it has
        // routed.
        findNavController().popBackStack()
      }
    }
  }

  private fun openCitySelection(source: String) {
    val citySelectionAction =
      AppBridge.toDeepLinkAction(CitySelectionDeepLinkData(source = source))
    NavigationHelper.navigate(citySelectionAction, requireContext())
  }

  private fun openLocalSection(deepLinkData: LocalCitySelectionNavigationDeepLinkData) {
    val localNewsAction =
      AppBridge.toDeepLinkAction(
        LocalNewsCategoryDeepLinkData(
          catId = deepLinkData.catId,
          catDisplayName = deepLinkData.catDisplayName,
          catEngName = deepLinkData.catEngName,
          position = "-2",
          source = deepLinkData.source
        )
      )
    NavigationHelper.navigate(localNewsAction, requireContext())
  }
}
