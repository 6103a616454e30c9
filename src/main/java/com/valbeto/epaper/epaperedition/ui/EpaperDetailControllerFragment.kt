/*
 * Routes an e-paper edition deep link to the right screen. onCreate wires the view model's
 * dependencies by hand, builds its factory and asks the view model to show the edition, passing
 * the deep link's launchedFromHomeTab flag. When the view is created, the fragment reads a Bundle
 * that screens it opened left behind. It turns that Bundle's key into a close or open event, or
 * else into a login outcome, and then publishes the Bundle again empty. The view model's
 * navigationEvents feed handleEvent, which navigates with the deep link's categoryHash. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.valbeto.epaper.epaperedition.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseFragment
import basecomponent.BaseApplication
import cache.LocalSourceFactory
import com.valbeto.libraries.actions.data.EpaperEditionControllerDeepLinkData
import coroutines.CoroutinesModule
import app.database.AppContextModule
import app.database.DatabaseModule
import app.deeplink6.BundleLazy
import app.observers.EpaperDetailControllerViewModel
import epaper.EpaperDetailEvent
import epaper.EpaperDetailNavigationEvent
import factory.SwitchingDataFactory
import factory.SwitchingFactory
import dagger.internal.SingleCheck
import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import migration.MigrationHolder
import providers.AppConfigProvider
import providers.DispatcherProvider
import providers.EpaperDaoProvider
import providers.RetrofitProvider
import providers.SubscriptionDaoProvider
import providers.UserSessionProvider
import app.di.providers2.SubscriptionApiFactory
import remote.SubscriptionRemoteSourceFactory
import app.update.ResultUnwrapper
import result.getNavigationResult
import result.removeNavigationResult
import result.setNavigationResult
import di.factories.SwitchingProvider
import usecase.SubscriptionUseCaseFactory
import util.Lists
import app.ui.binding4.LoginFlowControllerBinding
import viewmodelfactory.ViewModelFactoryProvider

class EpaperDetailControllerFragment : BaseFragment() {

  /**
   * Decoded lazily from the fragment arguments on first read; every navigation action takes
   * categoryHash and, for most destinations, launchedFromHomeTab from it.
   */
  private val deepLinkData: EpaperEditionControllerDeepLinkData by BundleLazy(
    EpaperEditionControllerDeepLinkData::class,
  ) { requireArguments() }

  private var _binding: LoginFlowControllerBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
   * that span.
   */
  private val binding get() = _binding!!

  /**
   * Must be assigned before viewModel is first read, because the viewModels delegate reads it
   * lazily; onCreate therefore assigns it before calling showEpaperDetail.
   */
  lateinit var viewModelFactory: ViewModelProvider.Factory

  private val viewModel: EpaperDetailControllerViewModel by viewModels { viewModelFactory }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // builds the dependency graph for this screen and injects the view model factory
    val coreComponent = (requireActivity().applicationContext as BaseApplication).coreComponent()
    val coroutinesModule = CoroutinesModule()
    val appContextModule = AppContextModule(requireContext().applicationContext)
    val databaseModule = DatabaseModule(appContextModule, MigrationHolder(1))
    val resultUnwrapper = ResultUnwrapper(requireContext().applicationContext)
    val subscriptionRemoteSource = SubscriptionRemoteSourceFactory.create(
      SubscriptionApiFactory.create(RetrofitProvider(coreComponent)),
    )
    val dispatcherProvider = DispatcherProvider(coroutinesModule)
    val remoteRepository = SwitchingFactory(subscriptionRemoteSource, dispatcherProvider, 3)
    val userSessionProvider = UserSessionProvider(coreComponent)
    val subscriptionUseCase = SubscriptionUseCaseFactory.create(
      LocalSourceFactory.create(
        DoubleCheck.provider(SwitchingProvider(resultUnwrapper, userSessionProvider, 1)),
      ),
      Lists.of(
        EpaperDaoProvider(databaseModule),
        SubscriptionDaoProvider(databaseModule),
        AppConfigProvider(coreComponent),
      ),
    )
    val localRepository = SwitchingDataFactory(subscriptionUseCase, dispatcherProvider, 3)
    val viewModelProvider = DoubleCheck.provider(SwitchingFactory(remoteRepository, localRepository, 2))
    val viewModelProviders = MapProviderFactory.builder<Class<*>, Any>(1)
    // The provider is registered under EpaperDetailControllerViewModel's class, the same type the
    // viewModels delegate requests.
    viewModelProviders.put(EpaperDetailControllerViewModel::class.java, viewModelProvider)
    viewModelFactory = DoubleCheck.provider(
      SingleCheck.provider(ViewModelFactoryProvider.create(viewModelProviders.build())),
    ).get() as ViewModelProvider.Factory
    // Runs on every onCreate, so it runs again when the fragment is recreated, even though the
    // viewModels instance itself survives configuration changes.
    viewModel.showEpaperDetail(deepLinkData.launchedFromHomeTab)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    _binding = LoginFlowControllerBinding.inflate(inflater, container)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A missing result skips all handling. After handling, an emptied Bundle is set back, so a
    // later read matches none of the four keys and falls through to the login check.
    getNavigationResult<Bundle>("result")?.let { result ->
      removeNavigationResult(result, "result")
      when {
        result["navigation_result_key"] == "subscription_detail_intro_close" ||
          result["navigation_result_key"] == "subscription_expire_close" -> {
          viewModel.postNavigationEvent(
            EpaperDetailEvent.CloseEpaper,
          )
        }

        result["navigation_result_key"] == "subscription_detail_intro_open_epaper" ||
          result["navigation_result_key"] == "subscription_expire_open_epaper" -> {
          viewModel.postNavigationEvent(
            EpaperDetailEvent.OpenEpaper,
          )
        }

        else -> {
          // Read only when the result key matched neither close nor open pair; a null flag means
          // no login happened and nothing is posted.
          val isLoginSuccess = getNavigationResult<Boolean>("isLoginFlowSuccess")
          if (isLoginSuccess != null) {
            if (isLoginSuccess) {
              // means login successful
              viewModel.checkForSubscription()
              // check subscription
            } else {
              // means login failure, close the epaper
              viewModel.postNavigationEvent(
                EpaperDetailEvent.CloseEpaper,
              )
            }
          }
        }
      }
      result.clear()
      setNavigationResult(result)
    }

    // Bound to viewLifecycleOwner, so events stop arriving after onDestroyView and a recreated
    // view registers a fresh observer.
    viewModel.navigationEvents.observe(viewLifecycleOwner, this::handleEvent)

    // The close icon calls close() directly and does not go through the view model.
    binding.closeIcon.setOnClickListener {
      close()
    }
  }

  private fun handleEvent(event: EpaperDetailNavigationEvent) {
    when (event) {
      EpaperDetailNavigationEvent.ShowSubscribe -> {
        // The subscription detail destination receives only categoryHash, unlike the other
        // destinations, which also receive launchedFromHomeTab.
        val action = EpaperDetailControllerFragmentDirections
          .actionEpaperDetailControllerFragmentToSubscriptionDetailFragment(
            deepLinkData.categoryHash,
          )
        navigateWithTransitionAnim(action)
      }

      EpaperDetailNavigationEvent.ShowEpaperPages -> {
        val action = EpaperDetailControllerFragmentDirections
          .actionEpaperDetailControllerFragmentToEpaperDetailFragment(
            categoryHash = deepLinkData.categoryHash,
            launchedFromHomeTab = deepLinkData.launchedFromHomeTab,
          )
        navigateWithTransitionAnim(action)
      }

      EpaperDetailNavigationEvent.CloseScreen -> {
        close()
      }

      EpaperDetailNavigationEvent.ShowSubscribedWall -> {
        val action = EpaperDetailControllerFragmentDirections
          .actionEpaperDetailControllerFragmentToSubscribeWallFragment(
            categoryHash = deepLinkData.categoryHash,
            launchedFromHomeTab = deepLinkData.launchedFromHomeTab,
          )
        navigateWithTransitionAnim(action)
      }

      // Builds the same action with the same arguments as ShowSubscribedWall, so the wall screen
      // gets nothing that tells the two events apart.
      EpaperDetailNavigationEvent.ShowNotSubscribedWall -> {
        val action = EpaperDetailControllerFragmentDirections
          .actionEpaperDetailControllerFragmentToSubscribeWallFragment(
            categoryHash = deepLinkData.categoryHash,
            launchedFromHomeTab = deepLinkData.launchedFromHomeTab,
          )
        navigateWithTransitionAnim(action)
      }
    }
  }
}
