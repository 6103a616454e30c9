/*
 * Shows the epaper-detail subscription intro screen and routes its button taps. onCreate builds
 * the view-model factory by hand from the application component, a coroutines module, a
 * screen-info data source and a storage module, so the viewModels delegate must not be read before
 * onCreate has run. onCreateView inflates the data-binding layout. onViewCreated then makes the
 * fragment the layout's action handler, registers a back callback and connects four view-model
 * LiveData streams to observers tied to the view lifecycle. Subscribe closes the screen with a
 * result string, read-free opens the offer deep link, and dismiss and back launch coroutines in
 * the view model's scope.
 */
package com.valbeto.epaper.subscription.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import coroutines.CoroutinesModule
import app.database.DatabaseModule
import app.database.AppContextModule
import app.databinding2.SubscriptionBinding
import app.deeplink6.BundleLazy
import app.di.EpaperDetailBackCallback
import app.di.EpaperDetailIntroDataCoroutine
import app.di.EpaperDetailReadFreeCoroutine
import app.di.EpaperDetailSubsIntroViewModel
import app.di.SubscriptionIntroActions
import app.di.viewmodel.SubscriptionDataSource
import app.di.viewmodel.ViewModelFactoryComponent
import app.extensions.getResultKey
import app.extensions.setResult
import migration.MigrationHolder
import app.observers.FragmentObserver2
import app.observers.LiveDataDispatcher
import app.observers.ObserverDispatcher
import app.observers.TaggedObserver
import app.support.DeepLinks
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.EpaperDetailSubsIntroDeepLinkData
import com.valbeto.libraries.actions.data.OfferDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import kotlinx.coroutines.launch
import tracking.NavigationHelper

class EpaperDetailSubscriptionIntroFragment : BaseFragment(), SubscriptionIntroActions {

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException; the
     * viewModels delegate below reads it only on the first access of viewModel.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: EpaperDetailSubsIntroViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Built lazily from the fragment arguments on first access, so requireArguments throws if the
     * fragment was created without arguments.
     */
    private val deepLinkData by BundleLazy(EpaperDetailSubsIntroDeepLinkData::class) {
        requireArguments()
    }

    /**
     * Non-null only between onCreateView and onDestroyView, and every !! access below relies on
     * being inside that window.
     */
    @JvmField
    var binding: SubscriptionBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The deep link's source fills both previous and current, and the result key from
        // getResultKey becomes the parent.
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
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate<SubscriptionBinding>(
            inflater,
            R.layout.fragment_epaper_detail_subscription_intro,
            container,
            false,
        )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack a second callback.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            EpaperDetailBackCallback(this),
        )
        binding!!.subscription = this@EpaperDetailSubscriptionIntroFragment
        // Every observer here uses viewLifecycleOwner, so it stops receiving updates once
        // onDestroyView has cleared the binding.
        viewModel.uiStateView.observe(viewLifecycleOwner, ObserverDispatcher(this@EpaperDetailSubscriptionIntroFragment, 2))

        viewModel.loadingView.observe(viewLifecycleOwner, TaggedObserver(this@EpaperDetailSubscriptionIntroFragment, 3))

        viewModel.navigateView.observe(viewLifecycleOwner, LiveDataDispatcher(this@EpaperDetailSubscriptionIntroFragment, 4))

        viewModel.errorMessageView.observe(viewLifecycleOwner, FragmentObserver2(this@EpaperDetailSubscriptionIntroFragment, 2))
    }

    /**
     * Puts the string under navigation_result_key in a bundle passed to setResult with the key
     * result, then pops this destination so the previous screen can read the outcome.
     */
    fun closeWithResult(data: String) {
        setResult(bundleOf("navigation_result_key" to data), "result")
        findNavController().navigateUp()
    }

    override fun onStart() {
        super.onStart()
        // Portrait is forced on every start, and onConfigurationChanged repeats this so a rotation
        // delivered to the fragment is switched back.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onSubscribeTapped() {
        closeWithResult("subscription_detail_intro_close")
    }

    override fun onReadFreeTapped() {
        val deeplinkData = OfferDeepLinkData()
        NavigationHelper.openDeepLink(DeepLinks.toDeepLinkAction(deeplinkData), requireContext())
        viewModel.subscriptionTracker.trackIntroOptionSelected(1)
    }

    override fun onDismiss() {
        // The secondary button is disabled before launching, so repeated taps cannot start the
        // coroutine again while this screen stays shown.
        binding!!.secondaryButton.isEnabled = false
        viewModel.subscriptionTracker.trackIntroOptionSelected(2)
        // The coroutine runs in viewModelScope, so it keeps going after this view is destroyed and
        // is cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch { EpaperDetailIntroDataCoroutine(viewModel).run() }
    }

    override fun onCloseTapped() {
        viewModel.viewModelScope.launch { EpaperDetailReadFreeCoroutine(viewModel).run() }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment instance itself can
        // stay on the back stack.
        binding = null
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
