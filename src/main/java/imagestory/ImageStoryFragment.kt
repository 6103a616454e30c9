/*
 * Shows one image story inside a parent fragment. It reads its ids and position from the
 * arguments, builds the view-model factory by hand from app and local modules, and loads the story
 * from local data. Story-boundary events are passed up to the parent as numbered states.
 */
package imagestory

import android.os.Bundle
import app.callback.ProgressListener
import com.valbeto.libraries.core.basecomponent.BaseApplication
import coroutines.CoroutinesModule
import app.database.AppContextModule
import app.database.DatabaseModule
import migration.MigrationHolder
import extensions.getSection as getScreenName
import app.ui.base.ScreenInfo
import storyrequest.ImageStoryRequestFactory

class ImageStoryFragment : ImageStoryBaseFragment() {
    private var source: String = ""
    override fun initViews() {
        viewModel.getImageStoryData(contentId)
    }

    override fun onAllStoriesCompleted() {
        (parentFragment as? ProgressListener)?.onStateChanged(2)
    }

    override fun onFirstStoryBack() {
        (parentFragment as? ProgressListener)?.onStateChanged(1)
    }

    override fun initDagger() {
        // source fills both source fields, so it holds the argument value only if onCreate has
        // already run; before that it is empty.
        val screenInfo = ScreenInfo(source,source,this.getScreenName())
        val appComponent =
            (requireContext().applicationContext
                    as BaseApplication).appComponent
        val coroutinesModule = CoroutinesModule()
        val appContextModule = AppContextModule(requireContext().applicationContext)
        val databaseModule = DatabaseModule(appContextModule, MigrationHolder(1))
        val moduleFactory = ImageStoryRequestFactory(screenInfo)
        viewModelFactory = ImageStoryGraph(
            moduleFactory, appComponent,
            databaseModule, coroutinesModule
        ).viewModelFactoryProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys fall back to 0 or an empty string; requireArguments throws if no bundle was
        // set.
        contentId = requireArguments().getLong("imageStoryId", 0L)
        loadedIndex = requireArguments().getInt("currentStoryPosition", 0)
        segmentCount = requireArguments().getInt("storyListCount", 0)
        widgetId = requireArguments().getLong("widgetId", 0L)
        source = requireArguments().getString("source", "")

    }

    companion object {

    }
}
