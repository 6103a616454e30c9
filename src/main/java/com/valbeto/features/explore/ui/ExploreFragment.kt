/*
 * Hosts the explore screen. It inflates a data-bound layout, builds the screen's dependency graph
 * by hand in onViewCreated, and uses that graph to get the ExploreViewModel that drives the rest
 * of the screen. List item taps and retries, text typed into the search field, and clicks on the
 * field, the retry button and the clear icon all go to the view model or to listeners that hold
 * this fragment. Three LiveData streams from the view model are observed with the view lifecycle
 * owner. All view work happens between onCreateView and onDestroyView, while the binding is set.
 */
package com.valbeto.features.explore.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.epaper.imagerequest.ServiceFactory as ButtonActionClickListener
import app.deeplink6.BundleLazy
import app.repo.SingleDepProvider as CacheFactory
import app.observers.DispatchingClickListener
import app.observers.ScreenObserver as NavigateToSearchObserver
import com.valbeto.features.explore.data.repository.ExploreData
import com.valbeto.libraries.actions.data.ExploreDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import coroutines.CoroutinesModule as CommonModule
import app.provider3.ContextProvider
import explore.databinding.ExploreBinding as FragmentExploreBinding
import app.listeners.FragmentEditorActionListener as EditorActionListener
import app.listeners.ExploreAdapter
import app.listeners.LiveDataObserver as ExploreItemsObserver
import app.listeners.ExploreViewModel
import app.listeners.ViewClickListener
import app.provider.core.SectionProvider as ExploreCoreProvider
import explorewiring.ExploreDispatcherProvider
import app.config2.ManagerProvider as ExploreLocalStoreProvider
import app.config2.AppServices as ExploreModule
import listui.PaginatedRecyclerView
import app.database.AppContextModule as LocalStore
import app.database.DatabaseModule as LocalStoreFactory
import migration.MigrationHolder as ItemMapper
import app.epaper.listener.FragmentObserver as ShowEditTextObserver
import app.factory2.SeriesPresenter
import app.factory2.SeriesPresenter as ServiceFactory
import app.di.providers2.AppApiFactory
import app.di.providers2.DatabaseProvider
import app.di.providers2.SubscriptionApiFactory
import app.di5.ModuleProvider as RepositoryFactory
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import app.update.ResultUnwrapper
import app.factory3.ProviderSwitchFactory as SourceFactory
import app.factory.ComponentProvider as UseCaseFactory
import bottomsheet3.ProviderSwitch as ExploreViewModelProvider
import data.remote.update.MapFactoryHelper as ViewModelFactory

class ExploreFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated before viewModel is first read. The viewModels delegate reads this
     * factory lazily, so touching viewModel earlier would throw because the lateinit is still
     * unset.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Nullable so onDestroyView can drop it, letting the fragment outlive its view without holding
     * the view hierarchy.
     */
    @JvmField
    var binding: FragmentExploreBinding? = null
    /**
     * Read lazily from the fragment arguments through requireArguments, which throws if the
     * fragment was created without arguments.
     */
    private val deepLinkData: ExploreDeepLinkData by BundleLazy(ExploreDeepLinkData::class) {
        requireArguments()
    }
    val viewModel: ExploreViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExploreBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The source comes from the deep link, the screen name is fixed and the referrer comes
        // from ResultUnwrapper.
        val screenInfo = ScreenInfo(
            deepLinkData.source,
            "Discover Section",
            ResultUnwrapper.referrer(this),
        )

        // Builds the screen's dependency graph and injects the view model factory.
        val exploreModule = ExploreModule(requireContext().applicationContext, screenInfo)
        // The application context must be a BaseApplication, or this cast throws.
        val coreComponent = (requireContext().applicationContext as BaseApplication).coreComponent()
        val commonModule = CommonModule()
        val localStore = LocalStore(requireContext())
        val itemMapper = ItemMapper(1)
        val localStoreFactory = LocalStoreFactory(localStore, itemMapper)
        val localStoreProvider = ExploreLocalStoreProvider(localStoreFactory)
        val sourceFactory = SourceFactory(localStoreProvider, 4)
        val coreProvider = ExploreCoreProvider(coreComponent)
        // The repository, cache, context and app API entries are wrapped the same way and then
        // passed on to the factories below them.
        val repositoryProvider = dagger.internal.DoubleCheck.provider(RepositoryFactory(exploreModule, coreProvider, 1))
        val cacheProvider = dagger.internal.DoubleCheck.provider(CacheFactory(repositoryProvider, 3))
        val contextProvider = dagger.internal.DoubleCheck.provider(ContextProvider(exploreModule, 2))
        val appApiProvider = dagger.internal.DoubleCheck.provider(AppApiFactory(exploreModule, contextProvider, 5))
        val buttonActionFactory =
            ButtonActionClickListener(sourceFactory, cacheProvider, appApiProvider, 2)
        val dispatcherProvider = ExploreDispatcherProvider(commonModule)
        val seriesPresenter = SeriesPresenter(buttonActionFactory, dispatcherProvider, 6)
        val serviceFactory = ServiceFactory(buttonActionFactory, dispatcherProvider, 5)
        val useCaseFactory = UseCaseFactory(dispatcherProvider, 2)
        val databaseProvider = dagger.internal.DoubleCheck.provider(DatabaseProvider(exploreModule, 4))
        val subscriptionApiProvider =
            dagger.internal.DoubleCheck.provider(SubscriptionApiFactory(exploreModule, databaseProvider, 5))
        val exploreViewModelProvider = ExploreViewModelProvider(
            seriesPresenter,
            serviceFactory,
            useCaseFactory,
            subscriptionApiProvider,
            1
        )
        // Registers providers keyed by ViewModel class. Only ExploreViewModel is registered, so
        // the resulting factory is set up for that one type.
        val viewModelProviders = dagger.internal.MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
        @Suppress("UNCHECKED_CAST")
        viewModelProviders.put(ExploreViewModel::class.java, exploreViewModelProvider as javax.inject.Provider<ViewModel>)
        viewModelFactory =
            dagger.internal.SingleCheck.provider(ViewModelFactory.create(viewModelProviders.build())).get() as ViewModelProvider.Factory

        // This is the first access of viewModel: it is created, or reused from the ViewModelStore
        // after a configuration change, and then bound to the layout.
        binding!!.vm = viewModel

        // The first callback handles an item tap and ignores the position: it lets the view model
        // act on the item and records a search under the item's English name with the label Auto.
        // The second callback asks the view model to reload.
        val exploreAdapter = ExploreAdapter(
            { _: Int, exploreData: ExploreData ->
                viewModel.handleItemClicked(exploreData)
                viewModel.trackSearch(exploreData.englishName, "Auto")
            },
            {
                viewModel.refresh()
            },
        )

        binding!!.rvExplore.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = exploreAdapter
            PaginatedRecyclerView.setUp(this)
        }

        binding!!.apply {
            editTextSearch.addTextChangedListener(object : TextWatcher {
                // Runs after every edit. The clear icon shows only when the trimmed text is
                // non-empty, so three spaces hide it. The query reaches the view model only while
                // the field has focus, so text set while the field is unfocused starts no search.
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        val searchQuery = it.toString().trim()
                        binding!!.imageViewClose.visibility =
                            if (searchQuery.isNotEmpty()) View.VISIBLE else View.GONE
                        if (binding!!.editTextSearch.isFocused) {
                            viewModel.queryList(searchQuery)
                        }
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })

            // Editor actions, field clicks, retry clicks and clear clicks all go to listener
            // objects that keep a reference to this fragment.
            editTextSearch.setOnEditorActionListener(
                EditorActionListener(this@ExploreFragment, 0)
            )
            editTextSearch.setOnClickListener(
                DispatchingClickListener(this@ExploreFragment, 3)
            )
            layoutNoItemFound.btnRetry.setOnClickListener(
                ViewClickListener(this@ExploreFragment, 0)
            )
            imageViewClose.setOnClickListener(
                androidx.navigation.b_2(this@ExploreFragment, 1)
            )
        }

        // These observers are tied to viewLifecycleOwner, so they stop delivering when the view is
        // destroyed and the binding becomes null.
        viewModel.navigateToItemExposed.observe(
            viewLifecycleOwner,
            ExploreItemsObserver(0, exploreAdapter, this)
        )

        viewModel.navigateToSearch.observe(viewLifecycleOwner, NavigateToSearchObserver(this, 4))

        viewModel.showEditText.observe(viewLifecycleOwner, ShowEditTextObserver(this, 3))
    }

    /** Read (and dropped) by the merged dispatchers' explore branches as they touch the class */
    companion object {
        const val FRAGMENT_ID = 0
        const val `$stable` = 0
    }
}
