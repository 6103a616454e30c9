/*
 * Hosts a swipeable ViewPager2 of image stories opened from a widget deep link. onCreate decodes
 * the arguments and onCreateView binds the layout by hand, installs the adapter and registers the
 * page callback. onViewCreated builds the DI graph, logs consumption, starts the widget fetch and
 * observes widgetState. The adapter builds each page from the shared stories list. When a page is
 * selected or scrolling settles, the host finds that page's fragment by its FragmentStateAdapter
 * tag, then re-attaches the page's observer or restarts its playback handlers. onStateChanged
 * moves the pager one page forward or back, within bounds.
 */
package com.valbeto.features.imagestory.ui

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.ImageStoryByWidgetIdDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import imagestory.ImageStoryBaseFragment
import imagestory.ImageStoryFragment as ImageStoryPageFragment
import imagestory.ImageStoryPagerViewModel
import imagestory.fetchImageStoryWidgetDataCoroutine
import imagestory.model.ImageStoryData
import app.view.PagerViewBinding
import app.ui.binding4.LoadingRetryBinding
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import app.callback.ProgressListener
import androidx.navigation.fragment.findNavController
import event.Event
import imagestory.ImageStoryState
import app.network.result.NetworkException
import extensions.getSection
import imagestory.ResumeRunnable
import coroutines.CoroutinesModule
import app.database.AppContextModule
import app.database.DatabaseModule
import migration.MigrationHolder
import storyrequest.ImageStoryRequestFactory
import imagestory.ImageStoryGraph
import tracking.TrackingFacade
import java.lang.ref.WeakReference

class ImageStoryViewPagerHostFragment : BaseFragment(), ProgressListener {

  /**
   * This is non-null only from onCreateView until onDestroyView, and every `!!` access depends on
   * that.
   */
  var binding: PagerViewBinding? = null
  lateinit var viewModelFactory: ViewModelProvider.Factory
  /**
   * The view model is created lazily through viewModelFactory, so it must not be read before
   * initDagger runs in onViewCreated.
   */
  val viewModel: ImageStoryPagerViewModel by viewModels { viewModelFactory }
  lateinit var imageStoryViewPagerAdapter: ImageStoryPagerAdapter
  lateinit var imageStoryByWidgetIdDeepLinkData: ImageStoryByWidgetIdDeepLinkData
  /**
   * Supplies the adapter's item count and page ids. Because it starts empty, the pager shows no
   * pages until the list is replaced.
   */
  var stories: List<ImageStoryData> = emptyList()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val serializer: KSerializer<ImageStoryByWidgetIdDeepLinkData> =
      ImageStoryByWidgetIdDeepLinkData.serializer()
    // The `as` cast throws ClassCastException if the arguments hold a different deep-link type.
    imageStoryByWidgetIdDeepLinkData = android.support.v4.media.session.m_2.b(
      requireArguments(),
      serializer
    ) as ImageStoryByWidgetIdDeepLinkData
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(
      R.layout.fragment_image_story_view_pager,
      container,
      false
    )
    // Looks up every view of the layout, failing on the first one that is missing.
    var missingId = R.id.image_story_pager
    val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.image_story_pager)
    if (pager != null) {
      missingId = R.id.iv_back_button
      val ivBackButton = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_back_button)
      if (ivBackButton != null) {
        missingId = R.id.iv_bhaskar_logo
        val ivBhaskarLogo = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_bhaskar_logo)
        if (ivBhaskarLogo != null) {
          missingId = R.id.network_state_view
          val networkStateView = ViewBindings.findChildViewById<View>(view, R.id.network_state_view)
          if (networkStateView != null) {
            val networkStateBinding = LoadingRetryBinding.bind(networkStateView)
            missingId = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
            if (progressBar != null) {
              missingId = R.id.view_top_bg
              val viewTopBg = ViewBindings.findChildViewById<View>(view, R.id.view_top_bg)
              if (viewTopBg != null) {
                binding = PagerViewBinding(
                  view as ConstraintLayout,
                  pager,
                  ivBackButton,
                  ivBhaskarLogo,
                  networkStateBinding,
                  progressBar,
                  viewTopBg
                )
                // childFragmentManager makes the pages children of this host, and getPageFragment
                // searches that same manager.
                imageStoryViewPagerAdapter = ImageStoryPagerAdapter(childFragmentManager)

                binding!!
                  .pager
                  .adapter = imageStoryViewPagerAdapter
                // Keeps one neighbouring page on each side created, so a swipe shows a page that
                // is already built.
                binding!!.pager.offscreenPageLimit = 1

                // The callback is registered here and unregistered in onDestroyView.
                binding!!.pager.registerOnPageChangeCallback(pageChangeCallback)
                binding!!.ivBackButton.setOnClickListener { findNavController().navigateUp() }

                return binding!!.root
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup fails. missingId then names that view; for example, a layout
    // without progress_bar reports R.id.progress_bar.
    throw NullPointerException(
      "Missing required view with ID: " + view.resources.getResourceName(missingId)
    )
  }

  override fun onStateChanged(state: Int) {
    // 2 moves on to the next story, 1 goes back to the previous one.
    when (state) {
      2 -> {
        // Example with 3 stories: at item 2, 2 + 1 = 3 > 2, so the move is ignored; at item 1 the
        // pager moves to item 2.
        if (
          binding!!.pager.currentItem + 1 >
          imageStoryViewPagerAdapter.itemCount - 1
        ) {
          return
        }
        binding!!.pager.currentItem = binding!!.pager.currentItem + 1
      }
      1 -> {
        // At item 0 the result is -1, so going back from the first story is ignored.
        if (binding!!.pager.currentItem - 1 < 0) {
          return
        }
        binding!!.pager.currentItem = binding!!.pager.currentItem - 1
      }
    }
  }

  override fun onDestroyView() {
    binding!!.pager.unregisterOnPageChangeCallback(pageChangeCallback)
    super.onDestroyView()
    binding = null
  }

  /**
   * FragmentStateAdapter tags each page "f" plus its item id, and the default item id is the
   * position, so position 2 is looked up as "f2". If that page has not been created, the reference
   * holds null.
   */
  fun getPageFragment(position: Int): WeakReference<Fragment> {
    return WeakReference(
      imageStoryViewPagerAdapter.fragmentManager.findFragmentByTag(
        "f${imageStoryViewPagerAdapter.getItemId(position)}"
      )
    )
  }

  /**
   * Called from onPageSelected. The cast throws if the page fragment is not an
   * ImageStoryBaseFragment.
   */
  fun notifyPageSelected(position: Int) {
    // Every page learns the current story, so a page left before its image arrived starts no segment
    childFragmentManager.fragments.forEach { (it as? ImageStoryBaseFragment)?.segmentIndex = binding!!.pager.currentItem }
    this@ImageStoryViewPagerHostFragment.getPageFragment(
      position
    ).get()?.let { fragment ->
      (fragment as ImageStoryBaseFragment).let {
        it.segmentIndex = binding!!.pager.currentItem
        // The page's viewLifecycleOwner ties this observer to the page's view rather than to the
        // host.
        it.viewModel.imageStoryData.removeObservers(it.viewLifecycleOwner)
        it.viewModel.imageStoryData.observe(
          it.viewLifecycleOwner,
          it::showStory
        )
      }
    }
  }

  /**
   * The widget's stories as they come, as app.epaper.listener.FragmentObserver's branch 4 shows
   * them until that dispatcher builds: the pager from its first story (an empty list is an error),
   * the loader, or the error panel.
   */
  private fun showWidgetState(event: Event<ImageStoryState>) {
    val binding = binding!!
    when (val state = event.consume() ?: return) {
      is ImageStoryState.ImageStoryData -> {
        if (state.imageStoryWidgetData.isEmpty()) {
          showError(NetworkException(getString(R.string.no_data_error_msg_feed), null))
        } else {
          binding.ivBackButton.visibility = View.GONE
          binding.ivBhaskarLogo.visibility = View.GONE
          binding.viewTopBg.visibility = View.GONE
          binding.networkStateView.root.visibility = View.GONE
          binding.networkStateView.errorMessageText.visibility = View.GONE
          binding.networkStateView.retryButton.visibility = View.GONE
          stories = state.imageStoryWidgetData
          imageStoryViewPagerAdapter.notifyDataSetChanged()
          binding.pager.currentItem = 0
          notifyPageSelected(0)
        }
        binding.loadingBar.visibility = View.GONE
      }
      ImageStoryState.Loading -> binding.loadingBar.visibility = View.VISIBLE
      is ImageStoryState.ImageStoryError -> {
        binding.loadingBar.visibility = View.GONE
        showError(NetworkException(getString(R.string.msg_default_error_message), state.exception))
      }
    }
  }

  /**
   * Shows the back button, logo, top background and retry panel, so a failed fetch leaves the user
   * a way to retry or leave. The error text is the exception message.
   */
  fun showError(exception: NetworkException) {
    binding!!.ivBackButton.visibility = View.VISIBLE
    binding!!.ivBhaskarLogo.visibility = View.VISIBLE
    binding!!.viewTopBg.visibility = View.VISIBLE
    binding!!.networkStateView.root.visibility = View.VISIBLE
    binding!!.networkStateView.errorMessageText.visibility = View.VISIBLE
    binding!!.networkStateView.retryButton.visibility = View.VISIBLE

    exception.message.let {
      binding!!.networkStateView.errorMessageText.text = it
    }

    // The retry listener is set again on each error and replaces the previous one.
    binding!!.networkStateView.retryButton.setOnClickListener {
      viewModel.viewModelScope.launch {
        viewModel.fetchImageStoryWidgetData(imageStoryByWidgetIdDeepLinkData.widgetId, imageStoryByWidgetIdDeepLinkData.selectedStoryId)
      }
    }

    exception.cause
  }

  val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
    // Only the IDLE state acts: the current page's pending handler and pause callbacks are dropped
    // and a resume task is posted 200 ms later. resumeHandler is created on first use with the
    // current thread's looper.
    override fun onPageScrollStateChanged(state: Int) {
      getPageFragment(
        binding!!.pager.currentItem
      ).get()?.let { fragment ->
        (fragment as ImageStoryBaseFragment).run {
          if (state == ViewPager2.SCROLL_STATE_IDLE) {
            handler?.removeCallbacksAndMessages(null)
            pauseHandler?.removeCallbacksAndMessages(null)
            resumeHandler = resumeHandler ?: Handler()

            resumeHandler?.postDelayed(
              ResumeRunnable(this),
              200
            )
          }
        }
      }
    }

    override fun onPageSelected(position: Int) {
      notifyPageSelected(position)
    }
  }

  /**
   * Same graph as the single-story screen, but the screen info comes from the widget deep link.
   */
  private fun initDagger() {
    val component = ImageStoryGraph(
      ImageStoryRequestFactory(
        screenName = ScreenInfo(
          imageStoryByWidgetIdDeepLinkData.source,
          "Image Story Gallery",
          getSection()
        )
      ),
      (requireContext().applicationContext as BaseApplication)
        .appComponent,
      DatabaseModule(
        AppContextModule(requireContext().applicationContext),
        MigrationHolder(1)
      ),
      CoroutinesModule()
    )
    viewModelFactory = component.viewModelFactoryProvider.get()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Must come before viewModel is read, because the viewModels delegate needs viewModelFactory.
    initDagger()
    viewModel.let {
      it.imageStoryTelemetry.trackImageStoryOpened(
        imageStoryByWidgetIdDeepLinkData.selectedStoryId,
        imageStoryByWidgetIdDeepLinkData.widgetId
      )
      TrackingFacade.instance.log("Image Story Consumed")
      it.viewModelScope.launch {
        fetchImageStoryWidgetDataCoroutine(
          viewModel = it,
          widgetId = imageStoryByWidgetIdDeepLinkData.widgetId,
          selectedStoryId = imageStoryByWidgetIdDeepLinkData.selectedStoryId
        )
      }

      // Observing with viewLifecycleOwner stops delivery when this view is destroyed.
      it.widgetState.observe(
        viewLifecycleOwner,
        ::showWidgetState
      )
    }
  }

  /**
   * Declared inner so it can read the host's stories and deep-link data, and it is tied to the
   * host fragment's view lifecycle.
   */
  inner class ImageStoryPagerAdapter(
    val fragmentManager: FragmentManager
  ) : FragmentStateAdapter(fragmentManager, viewLifecycleOwner.lifecycle) {
    override fun getItemCount(): Int {
      return stories.size
    }

    /**
     * Each page receives its story id, its position, the total count (stories.size), the widget id
     * and the source through its arguments.
     */
    override fun createFragment(position: Int): Fragment {
      val imageStoryId = stories[position].imgStoryId
      val storyListCount = itemCount
      val widgetId = imageStoryByWidgetIdDeepLinkData.widgetId
      val source = imageStoryByWidgetIdDeepLinkData.source
      val fragment: Fragment = ImageStoryPageFragment()
      val bundle = Bundle()
      bundle.putLong("imageStoryId", imageStoryId)
      bundle.putInt("currentStoryPosition", position)
      bundle.putInt("storyListCount", storyListCount)
      bundle.putLong("widgetId", widgetId)
      bundle.putString("source", source)
      fragment.arguments = bundle
      return fragment
    }
  }

  companion object {
    const val initialPage: Int = 0
    const val `$stable` = 0
  }
}
