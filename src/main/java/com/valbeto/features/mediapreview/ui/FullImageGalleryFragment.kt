/*
 * Shows a paged gallery of carousel images and reports how the gallery was viewed. Deep-link
 * arguments from the fragment's bundle feed a provider graph built by hand in onCreate. That graph
 * yields the view model factory and the image loader, and the view model itself is created lazily
 * on first use. onViewCreated wires the pager and buttons and observes the view model, while
 * onStart and onStop time and send one tracking event.
 */
package com.valbeto.features.mediapreview.ui

import common.FragmentExtensions.getSourceSection
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.observers.FragmentObserver
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import com.valbeto.libraries.actions.data.CarouselPreviewDeepLinkData
import app.database.AppContextModule as ContextConfig
import app.database.DatabaseModule as CoreDependencies
import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import dagger.internal.SingleCheck
import coroutines.CoroutinesModule as DispatcherModule
import factories.FullImageGalleryViewModelFactory
import factories.RepositoryFactory
import factories.TelemetryFactory
import media.preview.listeners.FragmentImageClickListener
import media.preview.listeners.FullImageGalleryViewModel
import media.preview.listeners.FullImageGalleryUiState
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import media.preview.listeners.ImageGalleryAdapter
import media.preview.listeners.PageChangeListener
import app.imageloader.ImageLoader
import images.ImageLoaderProviderFactory
import injection.CarouselPreviewModule
import injection.CoreDependenciesProviderFactory
import postjobsdi.CoroutinesModuleProvider as DispatcherProviderFactory
import links.DeepLinkDataProviderFactory
import mediabinding.ImagePagerBinding
import app.deeplink6.BundleLazy
import migration.MigrationHolder as ConfigOption
import providers.ContextProviderFactory
import screens.ScreenInfoProviderFactory
import services.ServiceFactory
import sources.DataSourceFactory
import tracking.TrackingFacade
import tracking.TrackingOptions
import viewmodelfactory.ViewModelFactoryProvider

class FullImageGalleryFragment : BaseFragment() {

    /**
     * Decoded lazily from the fragment's arguments on first read, so it can only be read once
     * arguments are set; onCreate is its first reader.
     */
    private val deepLinkArgs: CarouselPreviewDeepLinkData by BundleLazy(
        CarouselPreviewDeepLinkData::class,
        ArgumentsBundleProvider(this),
    )
    /**
     * Assigned in onCreate, and the view model lazy below returns it, so the view model must not
     * be touched before onCreate finishes.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Kept so the media list observer can push new lists into the same adapter the pager uses.
     */
    internal lateinit var adapter: ImageGalleryAdapter
    lateinit var imageLoader: ImageLoader

    /**
     * Sent as "Scroll Depth" in onStop, and it stays -1 unless something assigns it while the
     * screen is shown.
     */
    var scrollDepth = -1

    /**
     * Non-null only between onCreateView and onDestroyView; the !! reads rely on that window.
     */
    var binding: ImagePagerBinding? = null

    /**
     * Stored in this fragment's own ViewModelStore, so the view model is scoped to this fragment
     * and survives configuration changes.
     */
    private val viewModel: FullImageGalleryViewModel by createViewModelLazy(
        FullImageGalleryViewModel::class,
        ViewModelStoreProvider(FragmentProvider(this)),
    ) {
        viewModelFactory
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the screen's dependency graph and takes the view model factory and image loader from it
        val applicationContext = requireContext().applicationContext
        val screenInfo = ScreenInfo(deepLinkArgs.source, "Article Carousel", getSourceSection(this))
        val module = CarouselPreviewModule(applicationContext, screenInfo, deepLinkArgs)
        val dispatcherModule = DispatcherModule()
        val contextConfig = ContextConfig(requireContext().applicationContext)
        val coreDependencies = CoreDependencies(contextConfig, ConfigOption(1))
        val contextProvider = DoubleCheck.provider(ContextProviderFactory(module, 7))
        val deepLinkDataProvider = DoubleCheck.provider(DeepLinkDataProviderFactory(module, 5))
        // Core dependencies feed services, services feed data sources, and data sources plus
        // dispatchers feed the repository.
        val coreDependenciesProvider = CoreDependenciesProviderFactory(coreDependencies)
        val serviceProvider = DoubleCheck.provider(ServiceFactory(coreDependenciesProvider, 6))
        val dataSourceProvider = DoubleCheck.provider(DataSourceFactory(serviceProvider, 3))
        val dispatcherProvider = DispatcherProviderFactory(dispatcherModule)
        val repositoryProvider = RepositoryFactory(dataSourceProvider, dispatcherProvider, 11)
        val screenInfoProvider = DoubleCheck.provider(ScreenInfoProviderFactory(module, 4))
        val telemetryProvider = TelemetryFactory(screenInfoProvider, deepLinkDataProvider, 13)
        val viewModelProvider = FullImageGalleryViewModelFactory(
            contextProvider,
            deepLinkDataProvider,
            repositoryProvider,
            screenInfoProvider,
            telemetryProvider,
            1,
        )
        // Map keyed by view model class; only FullImageGalleryViewModel is registered, so the
        // factory can build no other view model type.
        val viewModelProviders = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
            .put(FullImageGalleryViewModel::class.java, viewModelProvider)
            .build()
        val viewModelFactoryProvider = SingleCheck.provider(ViewModelFactoryProvider.create(viewModelProviders))
        val imageLoaderProvider = DoubleCheck.provider(ImageLoaderProviderFactory(module, 3))
        // Both fields are filled here, before onCreateView and onViewCreated use them.
        viewModelFactory = viewModelFactoryProvider.get()
        imageLoader = imageLoaderProvider.get()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ImagePagerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the binding does not outlive the view while the fragment is
        // kept.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Creates the view model before the event is timed
        viewModel.telemetry
        // Uses the same event name that onStop tracks, so the sent event is timed from this start.
        TrackingFacade.timeEvent("Article Inline Image Consumed")
    }

    override fun onStop() {
        // The view model already exists because onStart touched it, so these reads do not create
        // it during stop.
        TrackingFacade.trackEvent(
            "Article Inline Image Consumed",
            mapOf(
                "Source" to viewModel.telemetry.screenInfo.previous,
                "Source Section" to viewModel.telemetry.screenInfo.section,
                "Content ID" to viewModel.telemetry.deepLinkData.contentId,
                "Sub Source" to viewModel.telemetry.screenInfo.current,
                "Scroll Depth" to scrollDepth,
            ),
            TrackingOptions(true, true, false),
        )
        super.onStop()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.image.setOnClickListener { goBackTo() }
        // The adapter is stored in the field here, before the observers below call
        // adapter.submitList.
        binding!!.viewPager.adapter = ImageGalleryAdapter(
            imageClickListener = FragmentImageClickListener(this),
            imageLoader = imageLoader
        ).also { this.adapter = it }
        binding!!.viewPager.registerOnPageChangeCallback(PageChangeListener(this))
        binding!!.leftImage.setOnClickListener { moveToNext() }
        binding!!.rightImage.setOnClickListener { moveToPrev() }
        // Tied to viewLifecycleOwner, so both observers are removed when the view is destroyed and
        // added again for a new view.
        viewModel.mediaListObservable.observe(viewLifecycleOwner, FragmentObserver(this, 8))
        viewModel.uiState.observe(viewLifecycleOwner) { uiState -> uiState.applyTo(this) }
    }

    /** The view model under the name the gallery's listeners read it by. */
    internal val gvm: FullImageGalleryViewModel get() = viewModel

    /** Once the images are in the pager, it shows the one the link selected. */
    fun onGalleryItemsSubmitted() {
        binding?.viewPager?.setCurrentItem(deepLinkArgs.selectedPosition, false)
    }

    private fun goBackTo() {
        findNavController().navigateUp()
    }

    private fun moveToNext() {
        binding!!.viewPager.currentItem += 1
    }

    private fun moveToPrev() {
        binding!!.viewPager.currentItem -= 1
    }

    /**
     * Shows the share progress, the "n/total" title of the selected image with the arrows that can
     * move from it, and moves the pager to an initial selection; each event is taken once.
     */
    private fun FullImageGalleryUiState.applyTo(fragment: FullImageGalleryFragment) {
        val binding = fragment.binding ?: return
        showShareProgress.getContentIfNotHandled()?.let { binding.progressBar.isVisible = it }
        selectionChangeEvent.getContentIfNotHandled()?.let {
            binding.title.text = "${it.currentIndex + 1}/${it.totalCount}"
            binding.leftImage.isVisible = it.currentIndex < it.totalCount - 1
            binding.rightImage.isVisible = it.currentIndex > 0
        }
        initialSelectionEvent.getContentIfNotHandled()?.let { binding.viewPager.setCurrentItem(it, false) }
    }

    companion object {
        const val DEFAULT_SCROLL_DEPTH = 0
    }
}
