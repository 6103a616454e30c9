/*
 * Shows one image story opened by story id from a deep link, on the paging base fragment. onCreate
 * decodes the deep-link arguments and sets the paging state to a single story with one segment.
 * initDagger builds the view model factory from those arguments, so it fails on the uninitialized
 * lateinit if it runs before onCreate. initViews logs consumption, starts the fetch and observes
 * imageStoryData. Finishing the story navigates up.
 */
package com.valbeto.features.imagestory.ui

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import extensions.getSection
import app.ui.base.ScreenInfo
import coroutines.CoroutinesModule
import app.database.AppContextModule
import app.database.DatabaseModule
import migration.MigrationHolder
import storyrequest.ImageStoryRequestFactory
import imagestory.ImageStoryGraph
import tracking.TrackingFacade
import imagestory.ImageStoryBaseFragment
import imagestory.fetchImageStoryCoroutine
import com.valbeto.libraries.actions.data.ImageStoryByStoryIdDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer

class ImageStoryFragment : ImageStoryBaseFragment() {

  /**
   * Assigned in onCreate and read by initDagger, initViews and the telemetry calls.
   */
  lateinit var imageStoryDeeplinkData: ImageStoryByStoryIdDeepLinkData

  override fun initDagger() {
    // The graph is built only to get viewModelFactory, with screen info taken from the deep-link
    // source.
    val component = ImageStoryGraph(
      ImageStoryRequestFactory(
        screenName = ScreenInfo(
          imageStoryDeeplinkData.source,
          "Image Story Gallery",
          getSection()
        )
      ), (requireContext().applicationContext as BaseApplication)
        .appComponent, DatabaseModule(
        AppContextModule(requireContext().applicationContext),
        MigrationHolder(1)
      ), CoroutinesModule()
    )
    viewModelFactory = component.viewModelFactoryProvider.get()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val serializer: KSerializer<ImageStoryByStoryIdDeepLinkData> =
      ImageStoryByStoryIdDeepLinkData.serializer()
    // The `as` cast throws ClassCastException if the decoded value is not this deep-link type.
    imageStoryDeeplinkData = android.support.v4.media.session.m_2.b(
      requireArguments(),
      serializer
    ) as ImageStoryByStoryIdDeepLinkData
    // No pager or widget is involved here, so the state is one story at index 0 with one segment
    // and widgetId 0.
    imageStoryDeeplinkData
      .also {
        contentId = it.imageStoryId
        loadedIndex = 0
        segmentCount = 1
        widgetId = 0
      }
  }

  override fun initViews() {
    viewModel.let {
      TrackingFacade.instance.log("Image Story Consumed")
      // Null is passed as the widget id because this story was not opened from a widget.
      it.imageStoryTelemetry.trackImageStoryOpened(imageStoryDeeplinkData.imageStoryId, null)

      // The fetch runs in viewModelScope, so it is cancelled when the view model is cleared, not
      // when the view is.
      it.viewModelScope.launch {
        fetchImageStoryCoroutine(
          viewModel = it,
          storyId = imageStoryDeeplinkData.imageStoryId
        )
      }

      segmentIndex = 0
      it.imageStoryData.observe(
        viewLifecycleOwner,
        ::showStory
      )
    }
  }

  override fun onAllStoriesCompleted() {
    // The "Story End" event is logged before navigateUp pops this screen.
    viewModel.trackStoryConsumed(contentId, null, "Story End")
    findNavController().navigateUp()
  }

  /**
   * There is no earlier story to return to, so going back from the first one does nothing.
   */
  override fun onFirstStoryBack() {}
}
