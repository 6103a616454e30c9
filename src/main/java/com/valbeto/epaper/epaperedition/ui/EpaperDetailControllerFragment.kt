/*
 * Routes an e-paper edition deep link to the right screen. onCreate wires the view model's
 * dependencies by hand, builds its factory and asks the view model to show the edition, passing
 * the deep link's isLoginCheckRequired flag. When the view is created, the fragment reads a Bundle
 * that screens it opened left behind. It turns that Bundle's key into a close or open event, or
 * else into a login outcome, and then publishes the Bundle again empty. The view model's
 * navigationEvents feed handleEvent, which opens the deep link's edition, the trial intro, the
 * expiry screen or login. The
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
import api.ApiServiceFactory
import basecomponent.BaseApplication
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.EpaperDetailSubsIntroDeepLinkData
import com.valbeto.libraries.actions.data.EpaperEditionInternalDeepLinkData
import com.valbeto.libraries.actions.data.EpaperSubscriptionExpireDeepLinkData
import com.valbeto.libraries.actions.data.LoginFlowControllerDeepLinkData
import com.valbeto.libraries.actions.data.EpaperEditionControllerDeepLinkData
import coroutines.CoroutinesModule
import app.subscription.api.SubscriptionApi
import app.deeplink6.BundleLazy
import app.observers.EpaperDetailControllerViewModel
import epaper.EpaperDetailEvent
import event.Event
import factory.SwitchingDataFactory
import factory.SwitchingFactory
import dagger.internal.SingleCheck
import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import migration.MigrationHolder
import app.categorygrid.ControllerAppComponentProvider as AppConfigProvider
import app.categorygrid.DispatcherProvider
import app.categorygrid.PreferencesProvider as EpaperDaoProvider
import app.categorygrid.NetworkClientProvider as UserSessionProvider
import app.categorygrid.StorageProvider as SubscriptionDaoProvider
import app.categorygrid.SessionProvider as AppConfigPrefsProvider
import app.di.providers2.SubscriptionApiFactory
import remote.ControllerServiceFactory
import remote.ControllerSourceFactory as SubscriptionRemoteSourceFactory
import storage.PreferenceStorage
import storage.StorageModule
import app.update.ResultUnwrapper
import navigation.getNavigationResult
import navigation.removeNavigationResult
import extensions.setNavigationResult
import datasource.RemoteDataSourceFactory as SubscriptionUseCaseFactory
import collection.ProviderList as Lists
import tracking.NavigationHelper
import app.support.DeepLinks
import app.ui.binding4.LoginFlowControllerBinding
import androidx.lifecycle.ViewModel
import viewmodelfactory.ViewModelFactoryProvider

class EpaperDetailControllerFragment : BaseFragment() {

  /**
   * Decoded lazily from the fragment arguments on first read; the reader's link takes the
   * edition from it.
   */
  val deepLinkData: EpaperEditionControllerDeepLinkData by BundleLazy(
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
    val coreComponent = (requireActivity().applicationContext as BaseApplication).getAppComponent()
    val coroutinesModule = CoroutinesModule()
    val storageModule = StorageModule(PreferenceStorage(requireContext().applicationContext), MigrationHolder(1))
    val resultUnwrapper = ResultUnwrapper(requireContext().applicationContext)
    val subscriptionRemoteSource = SubscriptionRemoteSourceFactory.create(
      ControllerServiceFactory.create(AppConfigProvider(coreComponent)),
    )
    val dispatcherProvider = DispatcherProvider(coroutinesModule)
    val remoteRepository = SwitchingFactory(subscriptionRemoteSource, dispatcherProvider, 3)
    val userSessionProvider = UserSessionProvider(coreComponent)
    @Suppress("UNCHECKED_CAST")
    val subscriptionUseCase = SubscriptionUseCaseFactory.create(
      ApiServiceFactory.create(
        DoubleCheck.provider(SubscriptionApiFactory(resultUnwrapper, userSessionProvider, 1)) as javax.inject.Provider<SubscriptionApi>,
      ),
      Lists.of(
        EpaperDaoProvider(storageModule),
        SubscriptionDaoProvider(storageModule),
        AppConfigPrefsProvider(coreComponent),
      ),
    )
    val localRepository = SwitchingDataFactory(subscriptionUseCase, dispatcherProvider, 3)
    val viewModelProvider = DoubleCheck.provider(SwitchingFactory(remoteRepository, localRepository, 2))
    val viewModelProviders = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
    // The provider is registered under EpaperDetailControllerViewModel's class, the same type the
    // viewModels delegate requests.
    @Suppress("UNCHECKED_CAST")
    viewModelProviders.put(EpaperDetailControllerViewModel::class.java, viewModelProvider as javax.inject.Provider<ViewModel>)
    viewModelFactory = DoubleCheck.provider(
      SingleCheck.provider(ViewModelFactoryProvider.create(viewModelProviders.build())),
    ).get() as ViewModelProvider.Factory
    // Runs on every onCreate, so it runs again when the fragment is recreated, even though the
    // viewModels instance itself survives configuration changes.
    viewModel.showEpaperDetail(deepLinkData.isLoginCheckRequired)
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
            removeNavigationResult(result, "isLoginFlowSuccess")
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

  private fun handleEvent(navigationEvent: Event<EpaperDetailEvent>) {
    val event = navigationEvent.getContentIfNotHandled() ?: return
    when (event) {
      is EpaperDetailEvent.TrialActive -> {
        // The detail subscription intro offers the trial; its result comes back to this screen.
        NavigationHelper.open(
          DeepLinks.toDeepLinkAction(EpaperDetailSubsIntroDeepLinkData(deepLinkData.source)),
          requireContext(), null, 6,
        )
      }

      is EpaperDetailEvent.ContinueReading, is EpaperDetailEvent.OpenEpaper -> {
        val action = DeepLinks.toDeepLinkAction(
          EpaperEditionInternalDeepLinkData(
            deepLinkData.name, deepLinkData.ecode, deepLinkData.date, deepLinkData.type, deepLinkData.source,
          ),
        )
        NavigationHelper.open(action, requireContext(), R.id.epaperDetailControllerFragment, 4)
      }

      is EpaperDetailEvent.CloseEpaper -> {
        close()
      }

      is EpaperDetailEvent.LoginRequired -> {
        val action = DeepLinks.toDeepLinkAction(
          LoginFlowControllerDeepLinkData("e-Paper", false, getString(R.string.msg_login_epaper), false),
        )
        NavigationHelper.open(action, requireContext(), null, 6)
      }

      // The expiry screen is told whether the trial or the premium plan ran out.
      is EpaperDetailEvent.ShowSubscriptionExpire -> {
        val action = DeepLinks.toDeepLinkAction(
          EpaperSubscriptionExpireDeepLinkData(expireType = event.type),
        )
        NavigationHelper.open(action, requireContext(), null, 6)
      }
    }
  }
}
