/*
 * Shows the e-paper subscription intro screen and handles its button taps and back presses. In
 * onCreate it builds a Dagger component from the app component and the deep-link source, and keeps
 * its ViewModel factory; the lazily created viewModel depends on that factory, so onCreate must
 * run before the ViewModel is first used. In onViewCreated it binds itself as the layout model, so
 * taps reach the action methods. It also pushes LiveData from the ViewModel into the binding, the
 * loading flag and toasts. Every way out goes through closeWithResult, which posts a result string
 * and pops this destination.
 */
package com.valbeto.epaper.subscription.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.support.DeepLinks as AppBridge
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import com.valbeto.libraries.actions.data.EpaperSubsIntroDeepLinkData
import com.valbeto.libraries.actions.data.OfferDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import coroutines.CoroutinesModule
import app.database.AppContextModule
import app.database.DatabaseModule
import databinding.FragmentEpaperSubscriptionIntroBinding
import app.deeplink6.BundleLazy
import app.categorygrid.DaggerEpaperSubsIntroComponent
import app.categorygrid.EpaperSubsIntroModule
import extensions.getParentSection
import extensions.setNavigationResult
import kotlinx.coroutines.launch
import migration.MigrationHolder
import app.di.EpaperSubsIntroReadFreeCoroutine
import app.di.EpaperSubsIntroViewModel
import app.di.SubscriptionIntroActions
import app.di.SubscriptionIntroBackCallback
import tracking.open

class EpaperSubscriptionIntroFragment : BaseFragment(), SubscriptionIntroActions {
    /**
     * Assigned in onCreate and read only when the viewModels delegate first resolves, so touching
     * viewModel earlier throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var _binding: FragmentEpaperSubscriptionIntroBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    val binding get() = _binding!!
    private val viewModel by viewModels<EpaperSubsIntroViewModel> {
        viewModelFactory
    }
    /**
     * Decoded from the fragment arguments on first read; requireArguments throws if the fragment
     * has no arguments.
     */
    private val deepLinkData: EpaperSubsIntroDeepLinkData by BundleLazy(EpaperSubsIntroDeepLinkData::class) {
        requireArguments()
    }

    override fun onSubscribeTapped() {
        closeWithResult("subscription_intro_close")
    }


    /**
     * Stores the result under "navigation_result_key" before calling navigateUp. This one path is
     * used both by the subscribe tap and by navigation events from the ViewModel.
     */
    fun closeWithResult(result: String) {
        setNavigationResult(bundleOf("navigation_result_key" to result), "result")
        findNavController().navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The deep-link source fills both the previous and current screen fields. The result is
        // passed into EpaperSubsIntroModule when the component is built.
        val screenInfo = ScreenInfo(
            previous = deepLinkData.source,
            current = deepLinkData.source,
            section = getParentSection(),
        )
        val appComponent = (requireActivity().applicationContext as BaseApplication).appComponent
        val paywallComponent = DaggerEpaperSubsIntroComponent.builder()
            .appComponent(appComponent)
            .coroutinesModule(CoroutinesModule())
            .epaperSubsIntroModule(EpaperSubsIntroModule(requireContext().applicationContext, screenInfo))
            .databaseModule(
                DatabaseModule(AppContextModule(requireContext().applicationContext), MigrationHolder(1)),
            )
            .build()
        viewModelFactory = paywallComponent.viewModelFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentEpaperSubscriptionIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Portrait is requested again on start and on every configuration change, so the screen
        // stays in portrait after the activity is recreated or rotated.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onReadFreeTapped() {
        // The offer deep link opens first, and the click is tracked afterwards.
        AppBridge.toDeepLinkAction(OfferDeepLinkData()).open(requireContext())
        viewModel.eventTracker.trackIntroOptionSelected(1)
    }

    override fun onCloseTapped() {
        with(viewModel) {
            // closePressed runs in a coroutine on the ViewModel's scope, so it is tied to the
            // ViewModel and not to the view lifecycle.
            closeWithResult("subscription_intro_close")
        }
    }

    override fun onDismiss() {
        // The button is disabled right away so that repeated taps cannot start readFreeClicked
        // again; nothing here turns it back on.
        binding.secondaryButton.isEnabled = false
        viewModel.eventTracker.trackIntroOptionSelected(2)
        with(viewModel) {
            viewModelScope.launch { EpaperSubsIntroReadFreeCoroutine(this@with).run() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is registered with viewLifecycleOwner, so it is removed when the view is
        // destroyed and is not added twice when the view is rebuilt.
        val callback = SubscriptionIntroBackCallback(this)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        // The fragment becomes the layout's model so that layout click bindings can call these
        // SubscriptionIntroActions methods.
        binding.setModel(this)
        with(viewModel) {
            uiState.observe(viewLifecycleOwner) { state ->
                binding.uiState = state
            }
            loading.observe(viewLifecycleOwner) {
                binding.progressBar.isVisible = it.peekContent()
            }
            // Each emitted string is used as the navigation result passed back to the previous
            // destination.
            navigateToReader.observe(viewLifecycleOwner) { open ->
                if (open.getContentIfNotHandled() == true) closeWithResult("subscription_intro_open_epaper")
            }
            errorMessage.observe(viewLifecycleOwner) {
                it.getContentIfNotHandled()?.let { message ->
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private companion object {
        const val UNSET_VALUE = 0
    }
}
