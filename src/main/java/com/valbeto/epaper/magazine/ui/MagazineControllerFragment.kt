/*
 * Opens a magazine from a deep link: onCreate builds the dependency graph and stores the result in
 * viewModelFactory, then onViewCreated passes any login result into the view model's uiState,
 * observes its state and asks it to show the magazine. The viewModels delegate reads
 * viewModelFactory only when viewModel is first used, so that first use must come after onCreate.
 * deepLinkData is built from the fragment's arguments when it is first read.
 */
package com.valbeto.epaper.magazine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseFragment
import com.valbeto.libraries.actions.data.EpaperMagazineControllerDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import event.Event
import coroutines.CoroutinesModule
import databinding.MagazineControllerBinding
import app.deeplink6.BundleLazy
import app.categorygrid.ControllerAppComponentProvider
import app.categorygrid.ControllerCoroutinesProvider
import factories.JoinedFactory
import kotlinx.coroutines.launch
import app.magazine.ui.ControllerEvent
import app.magazine.ui.MagazineControllerViewModel
import app.observers.LiveDataDispatcher
import remote.ControllerServiceFactory
import remote.ControllerSourceFactory
import results.unwrapResult
import viewmodel.ScreenViewModelFactory

class MagazineControllerFragment : BaseFragment() {

    /**
     * Assigned in onCreate; if viewModel is read before then, this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: MagazineControllerViewModel by viewModels { viewModelFactory }

    /**
     * requireArguments() throws IllegalStateException when the fragment was created without an
     * arguments bundle.
     */
    private val deepLinkData: EpaperMagazineControllerDeepLinkData by BundleLazy(
        EpaperMagazineControllerDeepLinkData::class
    ) { requireArguments() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the dependency graph by hand and takes the view model factory from it
        val appComponent =
            (requireActivity().applicationContext as BaseApplication).provideAppComponent()
        val coroutinesModule = CoroutinesModule()
        val sourceFactory = ControllerSourceFactory.create(
            ControllerServiceFactory.create(ControllerAppComponentProvider(appComponent))
        )
        val coroutinesProvider = ControllerCoroutinesProvider(coroutinesModule)
        val joinedFactory = JoinedFactory(sourceFactory, coroutinesProvider, 3)
        val viewModelProvider = dagger.internal.DoubleCheck.provider(ScreenViewModelFactory(joinedFactory, 3))
        val providers = dagger.internal.MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
        providers.put(MagazineControllerViewModel::class.java, viewModelProvider)
        // The map given to the factory has a single entry, MagazineControllerViewModel, so this
        // factory serves only that class.
        viewModelFactory = dagger.internal.DoubleCheck.provider(dagger.internal.SingleCheck.provider(ScreenViewModelFactory.create(providers.build())))
            .get() as ViewModelProvider.Factory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = MagazineControllerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null result leaves uiState untouched, true posts Allowed and false posts Unknown, each
        // wrapped in an Event.
        val isLoggedIn = unwrapResult<Boolean>("isLoginFlowSuccess")
        isLoggedIn?.let {
            if (it) {
                viewModel.uiState.value = Event(ControllerEvent.Allowed)
            } else {
                viewModel.uiState.value = Event(ControllerEvent.Unknown)
            }
        }

        // The observer is bound to the view lifecycle, so it is removed when the view is destroyed
        // and added again when the view is recreated.
        viewModel.state.observe(viewLifecycleOwner, LiveDataDispatcher(this, 3))

        val canShow = deepLinkData.isLoginCheckRequired

        // Runs in the view model's scope, so showMagazine keeps running after the view is gone and
        // stops only when the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.showMagazine(canShow)
        }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
