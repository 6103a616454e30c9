/*
 * Shows the epaper subscription-expired screen for either an ended trial or an ended plan, and
 * routes its actions. onCreate assembles the view-model factory by hand, so it must run before the
 * viewModels delegate is first read. onCreateView inflates the data-binding layout. onViewCreated
 * then makes the fragment the layout's model, registers the back callback, observes the UI-state
 * and close-event LiveData with the view lifecycle and sends one analytics event whose name
 * depends on the deep link's expire type. Subscribe closes with a fixed result string, read-free
 * opens the offer deep link, and back launches a coroutine in the view model's scope.
 */
package com.valbeto.epaper.subscription.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.Collections
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import coroutines.CoroutinesModule
import app.database.DatabaseModule
import app.database.AppContextModule
import app.databinding.SubscriptionExpireBinding
import app.deeplink6.BundleLazy
import app.di.EpaperExpireBackCallback
import app.di.EpaperSubscriptionExpireDataCoroutine
import app.di.EpaperSubscriptionExpireViewModel
import app.di.IntroActionListener
import app.di.viewmodel.SubscriptionDataSource
import app.di.viewmodel.ViewModelFactoryComponent
import app.epaper.listener.FragmentObserver
import app.extensions.getResultKey
import app.extensions.setResult
import migration.MigrationHolder
import app.observers.ScreenObserver
import app.support.DeepLinks
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.EpaperSubscriptionExpireDeepLinkData
import com.valbeto.libraries.actions.data.OfferDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import kotlinx.coroutines.launch
import tracking.NavigationHelper
import tracking.TrackingFacade
import tracking.TrackingOptions

class EpaperSubscriptionExpireFragment : BaseFragment(), IntroActionListener {

    /**
     * Assigned in onCreate, so the viewModels delegate above fails if viewModel is touched before
     * that.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: EpaperSubscriptionExpireViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Non-null only from onCreateView until onDestroyView; the !! accesses depend on that window.
     */
    @JvmField
    var binding: SubscriptionExpireBinding? = null

    /**
     * Read lazily from the fragment arguments, and it throws on first access if none were
     * supplied.
     */
    private val deepLinkData by BundleLazy(EpaperSubscriptionExpireDeepLinkData::class) {
        requireArguments()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The deep link source is used as both previous and current screen, and the parent comes
        // from getResultKey.
        val screenInfo = ScreenInfo(
            previous = deepLinkData.source,
            current = deepLinkData.source,
            section = getResultKey()
        )

        val appComponent = (requireActivity().applicationContext as BaseApplication).appComponent()
        val coroutinesModule = CoroutinesModule()
        val subscriptionDataSource = SubscriptionDataSource(
            applicationContext = requireContext().applicationContext,
            screenInfo = screenInfo
        )
        val storageModule = DatabaseModule(
            AppContextModule(requireContext().applicationContext),
            MigrationHolder(1)
        )

        viewModelFactory = ViewModelFactoryComponent(
            subscriptionDataSource,
            appComponent,
            coroutinesModule,
            storageModule
        ).viewModelFactoryProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<SubscriptionExpireBinding>(inflater,
            R.layout.fragment_epaper_subscription_expire,
            container,
            false,
        )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is scoped to the view lifecycle, so it is removed with the view and not
        // duplicated when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            EpaperExpireBackCallback(this),
        )
        binding!!.model = this@EpaperSubscriptionExpireFragment

        viewModel.uiStateView.observe(viewLifecycleOwner, ScreenObserver(this, 3))

        viewModel.closeEventView.observe(viewLifecycleOwner, FragmentObserver(this, 2))

        viewModel.run {
            // Only the exact string TRIAL_EXPIRE selects the trial event, and every other value
            // takes the plan branch. For example, PLAN_EXPIRE sends Subscription Plan Expired
            // Screen Opened.
            if (deepLinkData.expireType == "TRIAL_EXPIRE") {
                subscriptionTelemetry.apply {
                    // The call goes straight to the TrackingFacade object and sends
                    // screenInfo.previous under Source. Because this runs in onViewCreated, the
                    // event fires again each time the view is recreated, such as on returning from
                    // the back stack.
                    TrackingFacade.trackEvent(
                        eventName = "Subscription Trial Expired Screen Opened",
                        propertyMap = Collections.singletonMap("Source", screenInfo.previous),
                        trackRequestOption = TrackingOptions(cleverTap = true),
                    )
                }
            } else {
                subscriptionTelemetry.apply {
                    TrackingFacade.trackEvent(
                        eventName = "Subscription Plan Expired Screen Opened",
                        propertyMap = Collections.singletonMap("Source", screenInfo.previous),
                        trackRequestOption = TrackingOptions(cleverTap = true),
                    )
                }
            }
       }
    }

    /**
     * Stores the string under navigation_result_key in the bundle given to setResult with the key
     * result, then navigates up so the caller can act on it.
     */
    fun closeWithResult(data: String) {
        setResult(bundleOf("navigation_result_key" to data), "result")
        findNavController().navigateUp()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Portrait is re-applied after any configuration change reaches the fragment, matching the
        // request made in onStart.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the views while the fragment may still be kept on the back
        // stack.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Closes the screen and hands RESULT_SUBSCRIPTION_EXPIRE_CLOSE to the caller under
     * navigation_result_key.
     */
    override fun onSubscribeClicked() {
        closeWithResult(RESULT_SUBSCRIPTION_EXPIRE_CLOSE)
    }

    /**
     * Opens the offer deep link without closing this screen, unlike the subscribe action.
     */
    override fun onReadFreeClicked() {
        val deeplinkData = OfferDeepLinkData()
        NavigationHelper.openDeepLink(DeepLinks.toDeepLinkAction(deeplinkData), requireContext())
    }

    override fun onBackClicked() {
       // Launched in viewModelScope, so the work continues past this view's destruction until the
       // view model is cleared.
       viewModel.viewModelScope.launch { EpaperSubscriptionExpireDataCoroutine(viewModel).run() }
    }

    companion object {
        /**
         * The result string that closeWithResult places in the navigation result bundle when
         * subscribe is tapped.
         */
        const val RESULT_SUBSCRIPTION_EXPIRE_CLOSE = "subscription_expire_close"
        const val DEFAULT_VALUE = 0
        const val `$stable` = 0
    }
}
