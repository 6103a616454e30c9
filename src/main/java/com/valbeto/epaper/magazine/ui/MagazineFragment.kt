/*
 * Shows a list of magazines and handles taps on it. onCreate wires the dependency graph into
 * viewModelFactory, onCreateView inflates the list with its dividers and adapter, onViewCreated
 * sets up the toolbar, and onActivityCreated starts loading and observing. The fragment passes
 * itself as the click listener to the adapter and to the content binding. Item taps therefore come
 * back through onMagazineClick and onShareClick, and the content click comes back through onClick,
 * which reloads the list. Portrait orientation is requested on every start and on every
 * configuration change.
 */
package com.valbeto.epaper.magazine.ui

import analytics.Analytics
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.base.BaseFragment
import app.support.DeepLinks as AppBridge
import app.magazine.callback.ViewClickListener
import com.bhaskar.divyamarathi.R
import com.valbeto.epaper.magazine.data.MagazineInfo
import com.valbeto.libraries.actions.data.EpaperEditionControllerDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import coroutines.CoroutinesModule
import app.databinding2.ListScreenBinding
import app.categorygrid.ContextModuleProvider
import app.categorygrid.MagazineAppComponentProvider
import app.categorygrid.MagazineContextModule
import app.categorygrid.MagazineCoroutinesProvider
import app.categorygrid.StorageSourceProvider
import factories.BinaryFactory
import factories.CombinedFactory
import kotlinx.coroutines.launch
import app.epaper.listener.FragmentObserver
import timber.log.Timber
import app.magazine.ui.MagazineAdapter
import app.magazine.ui.MagazineClickListener
import app.magazine.ui.MagazineViewModel
import tracking.NavigationHelper
import network.NetworkFactory
import app.observers.ClickDispatcher
import app.observers.ScreenObserver
import app.repo.SingleDepProvider
import source.StorageSource
import sources.SourceFactory
import storage.AppStorage
import viewmodel.ScreenViewModelFactory

class MagazineFragment : BaseFragment(), MagazineClickListener, ViewClickListener {

    /**
     * Assigned in onCreateView; onViewCreated reads the toolbar from it, so it is valid only while
     * the view exists.
     */
    lateinit var binding: ListScreenBinding

    lateinit var magazineAdapter: MagazineAdapter

    /**
     * Assigned in onCreate; the viewModels delegate reads it when viewModel is first used, which
     * here is in onClick, onShareClick or onActivityCreated, all of which run after onCreate.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: MagazineViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the dependency graph by hand and takes the view model factory from it
        val appComponent =
            (requireActivity().applicationContext as BaseApplication).provideAppComponent()
        val coroutinesModule = CoroutinesModule()
        val storage = AppStorage(requireContext().applicationContext)
        val storageSource = StorageSource(storage)
        val contextModule = MagazineContextModule(requireContext().applicationContext)
        val contextProvider = dagger.internal.DoubleCheck.provider(ContextModuleProvider(contextModule, 0))
        val storageSourceProvider = StorageSourceProvider(storageSource)
        val sourceFactory = SourceFactory(storageSourceProvider, 0)
        val appComponentProvider = MagazineAppComponentProvider(appComponent)
        val networkProvider = dagger.internal.DoubleCheck.provider(NetworkFactory(contextModule, appComponentProvider, 3))
        val repositoryFactory = SingleDepProvider(networkProvider, 1)
        val dataFactory = BinaryFactory(sourceFactory, repositoryFactory, 3)
        val coroutinesProvider = MagazineCoroutinesProvider(coroutinesModule)
        val combinedFactory = CombinedFactory(dataFactory, coroutinesProvider, 3)
        @Suppress("UNCHECKED_CAST") val viewModelProvider = dagger.internal.DoubleCheck.provider(BinaryFactory(contextProvider, combinedFactory, 4)) as javax.inject.Provider<ViewModel>
        val providers = dagger.internal.MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
        providers.put(MagazineViewModel::class.java, viewModelProvider)
        // MagazineViewModel is the only class in the map given to the factory.
        viewModelFactory = dagger.internal.DoubleCheck.provider(dagger.internal.SingleCheck.provider(ScreenViewModelFactory.create(providers.build())))
            .get() as ViewModelProvider.Factory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = ListScreenBinding.inflate(inflater, container, false)

        //Set Divider
        val horizontalDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val verticalDecoration = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
        val horizontalDivider =
            AppCompatResources.getDrawable(requireContext(), R.drawable.recycler_view_divider)

        // If the drawable cannot be loaded, both decorations keep the theme's default list divider
        // that they read when constructed.
        horizontalDivider?.let {
            verticalDecoration.setDrawable(it)
            horizontalDecoration.setDrawable(it)
        }
        binding.recyclerView.addItemDecoration(verticalDecoration)
        binding.recyclerView.addItemDecoration(horizontalDecoration)

        // The adapter receives this fragment as its MagazineClickListener, so taps on items reach
        // onMagazineClick and onShareClick.
        magazineAdapter = MagazineAdapter(this)
        binding.recyclerView.adapter = magazineAdapter

        binding.contentBinding.clickListener = this

        // Lets this fragment add items to the options menu of the toolbar, which onViewCreated
        // sets as the action bar.
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Requested on every start, so the activity is put back in portrait whenever this screen
        // becomes visible again.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Repeats the portrait request for configuration changes that the activity handles itself
        // without being recreated.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val actionBarToolbar = binding.toolbar

        (activity as AppCompatActivity).setSupportActionBar(actionBarToolbar)

        actionBarToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)

        actionBarToolbar.setNavigationOnClickListener(
            ClickDispatcher(
                this,
                1
            )
        )
    }

    /**
     * Called from the content binding's click listener; it reloads the magazine list and records
     * an analytics event named "Magazine".
     */
    override fun onClick(view: View) {
        viewModel.getMagazine()
        Analytics.track("Magazine")
    }

    override fun onShareClick(view: View, magazineInfo: MagazineInfo) {
        // Nothing happens when the magazine has no shareInfo; otherwise sharing runs in the view
        // model's scope with the non-null shareInfo.
        magazineInfo.shareInfo?.let {
            viewModel.viewModelScope.launch {
                viewModel.shareMagazine(magazineInfo, it)
            }
        }
    }

    override fun onMagazineClick(view: View, magazineInfo: MagazineInfo) {
        // Builds an edition deep link from the tapped magazine's name, epaper code and date, then
        // opens it through NavigationHelper.
        val action = AppBridge.toDeepLinkAction(
            EpaperEditionControllerDeepLinkData(
                magazineInfo.name,
                magazineInfo.epaperCode,
                magazineInfo.epaperDate,
                2,
                "e-Paper",
                false
            )
        )

        NavigationHelper.open(action, requireContext())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The tagged log entry is built only when at least one logger is registered.
        if (Timber.treeCount > 0) {
            Timber.tag("EpaperTag").log(Log.VERBOSE, null as Throwable?, "Magazine Fragment OnActivityCreated")
        }
        // Loading starts before the observers are attached. This still works because LiveData
        // gives each new active observer the latest value it holds.
        viewModel.getMagazine()
        viewModel.magazines.observe(
            viewLifecycleOwner,
            ScreenObserver(this, 2)
        )
        viewModel.state.observe(viewLifecycleOwner, FragmentObserver(this, 1))

        super.onActivityCreated(savedInstanceState)
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val `$stable` = 0
    }
}
