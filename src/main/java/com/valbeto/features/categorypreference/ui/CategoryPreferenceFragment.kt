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
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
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
import extensions.getSection as getResultKey
import extensions.setNavigationResult as setResultAndBack
import timber.log.Timber
import migration.MigrationHolder
import result.toNetworkState
import talrovan.LoadErrorMapper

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
    val viewModel : CysaTraViewModel by viewModels { viewModelFactory }
    lateinit var cysaTraAdapter: CategoryAdapter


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
            Timber.log(Log.VERBOSE, null as Throwable?, "screen info-> $screenInfo")
        }

        // Builds this screen's dependency graph and takes the view-model factory from it
        viewModelFactory = CategoryPreferenceGraph(requireContext().applicationContext, screenInfo, data,
            (requireContext().applicationContext as BaseApplication).coreComponent, CoroutinesModule(),
            DatabaseModule(AppContextModule(requireContext().applicationContext), MigrationHolder(1))).viewModelFactory

        // Both observers are bound to the view lifecycle, so they stop receiving updates once the
        // view is destroyed.
        // The screen does these two observers' work itself (app.observers.TaggedObserver's and
        // LiveDataDispatcher's branch 7) until those dispatchers build: the footer follows every
        // result and a list that came replaces the grid; a saved selection (event 1) closes the screen.
        viewModel.categoriesLiveDataReadOnly.observe(viewLifecycleOwner) { result ->
            cysaTraAdapter.updateFooterValue(CoroutinesModule.mapError(result.toNetworkState()) { error: Throwable? ->
                LoadErrorMapper.Impl(this).mapError(requireNotNull(error))
            })
            when (result) {
                is app.network.result.Result.SuccessAndLoading -> cysaTraAdapter.submitList(result.data)
                is app.network.result.Result.Success -> cysaTraAdapter.submitList(result.data)
                else -> Unit
            }
        }
        viewModel.saveResultLiveDataReadOnly.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                require(it == 1) { "No Event handler have" }
                closeScreen()
            }
        }
        // Layout expressions read the view model, and the lifecycle owner lets bound LiveData
        // refresh the views.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        cysaTraAdapter = CategoryAdapter(
            this,RetryLoadAction.Impl(this))
        binding.recyclerView.apply {
            // The span lookup decides how many of the three columns each item takes.
            layoutManager = GridLayoutManager(requireContext(),3).apply {
                spanSizeLookup = CysaTraSpanLookup(this@CategoryPreferenceFragment)
            }
            adapter = cysaTraAdapter

        }


        binding.closeIcon.setOnClickListener { closeScreen() }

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
    override fun toggleCategory(category: PrefCategory) {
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
