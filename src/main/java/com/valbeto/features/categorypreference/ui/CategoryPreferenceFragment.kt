/*
 * Shows a three-column grid of categories that the user toggles, then reports completion back to
 * the previous screen. onCreateView inflates the binding and registers a back-press callback.
 * onViewCreated reads the deep-link data from the arguments, builds ScreenInfo and wires the
 * dependency graph by hand, and only after that does it touch the view model. That order matters
 * because the view model is created lazily through viewModelFactory. Selected ids live in a set in
 * the view model, which onCategoryToggled edits and sums up into doneLiveData, and closeScreen
 * sets the result and navigates up.
 */
package com.valbeto.features.categorypreference.ui

import android.os.Bundle
import android.support.v4.media.session.m_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import talrovan.CategoryAdapter
import talrovan.CysaTraBackCallback
import talrovan.CysaTraSpanLookup
import talrovan.CysaTraViewModel
import talrovan.RetryLoadAction
import com.valbeto.features.categorypreference.data.models.PrefCategory
import com.valbeto.libraries.actions.data.CategoryPreferenceDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import coroutines.CoroutinesModule
import app.database.AppContextModule
import app.database.DatabaseModule
import app.binding.BottomSheetBinding
import app.categorygrid.CategoryPreferenceModule
import app.categorygrid.CoreDependencyProvider
import app.categorygrid.CoroutinesProvider
import app.categorygrid.DatabaseProvider
import factories.ModuleDependencyFactory
import factories.ModuleInstanceFactory
import factories.ModuleValueFactory
import fragmentext.getResultKey
import fragmentext.setResultAndBack
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import dagger.internal.MapProviderFactory
import local.LocalSourceFactory
import timber.log.Timber
import migration.MigrationHolder
import app.observers.ClickDispatcher
import app.observers.LiveDataDispatcher
import app.observers.TaggedObserver
import providers.WrappedProviderFactory
import remote.RemoteSourceFactory
import tracking.ModuleSourceFactory
import usecases.RepositoryFactory
import usecases.RepositoryTaskFactory
import usecases.RepositoryUseCaseFactory
import usecases.SourceTaskFactory
import usecases.SourceUseCaseFactory
import viewmodelfactory.ViewModelFactoryProvider
import viewmodels.ViewModelInstanceFactory

class CategoryPreferenceFragment : BaseFragment(),CategoryAdapter.CategoryClickListener {

    private lateinit var binding: BottomSheetBinding
    /**
     * Assigned in onViewCreated, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var screenInfo: ScreenInfo
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The delegate builds the view model on first access using viewModelFactory, so that field
     * must be set before any read of viewModel, or the read throws
     * UninitializedPropertyAccessException.
     */
    private val viewModel : CysaTraViewModel by viewModels { viewModelFactory }
    private lateinit var cysaTraAdapter: CategoryAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        binding = BottomSheetBinding.inflate(inflater, container, false)
        val callback: OnBackPressedCallback = CysaTraBackCallback(this)
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
        // recreating the view does not stack extra callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,callback)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was started without arguments, and the cast
        // fails with ClassCastException if the result is of another type.
        val data = m_2.b(requireArguments(), CategoryPreferenceDeepLinkData.serializer()) as CategoryPreferenceDeepLinkData
        screenInfo = ScreenInfo(data.source,
            "Category Preference", getResultKey())
        // The interpolated message is only built when the check passes.
        if (Timber.treeCount > 0) {
            Timber.log(2, null as Throwable?, "screen info-> $screenInfo")
        }

        // Builds this screen's dependency graph and takes the view-model factory from it
        val coreComponent = (requireContext().applicationContext as BaseApplication).provideCoreComponent()
        val coroutinesModule = CoroutinesModule()
        val appContextModule = AppContextModule(requireContext().applicationContext)
        val databaseModule = DatabaseModule(appContextModule, MigrationHolder(1))
        val categoryPreferenceModule = CategoryPreferenceModule(screenInfo, requireContext().applicationContext, data)
        val coreDependencyProvider = CoreDependencyProvider(coreComponent)
        val moduleDependencyProvider = DoubleCheck.provider(ModuleDependencyFactory(categoryPreferenceModule, coreDependencyProvider, 2))
        val remoteSourceFactory = RemoteSourceFactory(moduleDependencyProvider, 3)
        val localSourceFactory = LocalSourceFactory(DatabaseProvider(databaseModule), 7)
        val repositoryProvider = DoubleCheck.provider(RepositoryFactory(remoteSourceFactory, localSourceFactory, 7))
        val coroutinesProvider = CoroutinesProvider(coroutinesModule)
        val repositoryUseCaseFactory = RepositoryUseCaseFactory(repositoryProvider, coroutinesProvider, 2)
        val repositoryTaskFactory = RepositoryTaskFactory(repositoryProvider, coroutinesProvider, 4)
        val moduleSourceProvider = DoubleCheck.provider(ModuleSourceFactory(categoryPreferenceModule, 2))
        val sourceUseCaseFactory = SourceUseCaseFactory(coroutinesProvider, moduleSourceProvider, 7)
        val sourceTaskFactory = SourceTaskFactory(coroutinesProvider, moduleSourceProvider, 5)
        val moduleInstanceProvider = DoubleCheck.provider(ModuleInstanceFactory(categoryPreferenceModule, 2))
        val wrappedProviderFactory = WrappedProviderFactory(moduleInstanceProvider, 2)
        val moduleValueProvider = DoubleCheck.provider(ModuleValueFactory(categoryPreferenceModule, 1))
        val viewModelProvider = DoubleCheck.provider(
            ViewModelInstanceFactory(repositoryUseCaseFactory, repositoryTaskFactory, sourceUseCaseFactory,
                sourceTaskFactory, wrappedProviderFactory, moduleValueProvider, 2))
        // The map has one entry, so this factory can supply only CysaTraViewModel.
        val viewModelMap = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
        viewModelMap.put(CysaTraViewModel::class.java, viewModelProvider)
        // This is the assignment that the lazy viewModel delegate needs; it has to come before the
        // first viewModel read on the lines below.
        viewModelFactory = DoubleCheck.provider(
            SingleCheck.provider(ViewModelFactoryProvider.create(viewModelMap.build()))).get() as ViewModelProvider.Factory

        // Both observers are bound to the view lifecycle, so they stop receiving updates once the
        // view is destroyed.
        viewModel.categoriesLiveDataReadOnly.observe(viewLifecycleOwner,
            TaggedObserver(this, 7))
        viewModel.saveResultLiveDataReadOnly.observe(viewLifecycleOwner, LiveDataDispatcher(this, 7))
        // Layout expressions read the view model, and the lifecycle owner lets bound LiveData
        // refresh the views.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        cysaTraAdapter = CategoryAdapter(
            this,RetryLoadAction(this))
        binding.recyclerView.apply {
            // The span lookup decides how many of the three columns each item takes.
            layoutManager = GridLayoutManager(requireContext(),3).apply {
                spanSizeLookup = CysaTraSpanLookup(this@CategoryPreferenceFragment)
            }
            adapter = cysaTraAdapter

        }


        binding.imageView.setOnClickListener(ClickDispatcher(this, 2))

    }

    /**
     * Publishes the completion bundle first, then pops this destination off the navigation back
     * stack.
     */
    fun closeScreen(){
        setResultAndBack(bundleOf("navigation_result_key" to "category_pref_completed"), "result")
        findNavController().navigateUp()
    }

    /**
     * Flips membership of the category id in the view model's set. For example, with {4} selected,
     * toggling id 4 leaves {} and posts false, and then toggling id 9 gives {9} and posts true.
     * postValue delivers on the main thread later, so several quick toggles may surface only the
     * last value.
     */
    override fun onCategoryToggled(category: PrefCategory) {
        val selectedSet = viewModel.selectedCategoryIds
        if(selectedSet.contains(category.id)){
            selectedSet.remove(category.id)
        }else{
            selectedSet.add(category.id)
        }
        viewModel.doneLiveData.postValue(viewModel.selectedCategoryIds.isNotEmpty())
    }

    companion object {

    }
}
