/*
 * Shows a sequence of images as a story with a segmented progress bar, and leaves setup and
 * first-or-last-image navigation to subclasses. onCreateView binds the views and wires the taps,
 * and onViewCreated injects dependencies before initViews. The progress view then drives onNext,
 * onPrev and onComplete, each of which moves currentIndex, loads that image and logs the
 * navigation. pausedStates records which images have loaded: onProgressStarted stops a segment
 * whose image is not ready, and the load callback starts it once the image arrives. binding exists
 * only between onCreateView and onDestroyView, so every binding!! use must fall inside that span.
 */
package imagestory

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.core.NotificationHelper
import app.imageloader.GlideImageLoader
import app.support.DeepLinks
import imagestory.model.ImageStoryData2
import app.imageloader.ImageOptions
import app.imageloader.Size as Size2
import app.network.result.Result
import app.ui.base.BaseFragment
import app.observers.DispatchingClickListener
import app.view.StoryViewBinding
import com.bhaskar.divyamarathi.R
import com.valbeto.features.imagestory.storyprogress.StoriesProgressView
import com.google.android.material.textview.MaterialTextView
import javax.inject.Inject

abstract class ImageStoryBaseFragment : BaseFragment(), StoriesProgressView.Listener {

    companion object

    /**
     * All three handlers have their pending callbacks removed in onDestroyView, and pauseHandler's
     * and resumeHandler's queues are also cleared in onPause, so a left page is not resumed.
     */
    var handler: Handler? = null
    var resumeHandler: Handler? = null
    var pauseHandler: Handler? = null
    var binding: StoryViewBinding? = null
    /**
     * segmentIndex and segmentCount place this story among several stories. They decide whether
     * onComplete and onPrev reset the progress bar, and whether a finished load starts the
     * segment.
     */
    var segmentIndex: Int = 0
    var segmentCount: Int = 0
    var startTime: Long = 0
    var contentId: Long = 0
    var widgetId: Long? = 0

    /**
     * currentIndex is the image shown now, used as an index into the view model's images and into
     * the progress bars. loadedIndex is only compared with segmentIndex when a load finishes.
     */
    var currentIndex = 0
    var loadedIndex = 0
    /**
     * Set by taps just before onNext or onPrev so that trackNavigation reports Tap. It is reset
     * after each report, so any other call to onNext or onPrev reports Auto.
     */
    var tapped = false

    val imageConfig = ImageOptions(size = Size2(width = 512))

    /**
     * Keyed by image index, an entry becomes true when that image's load succeeds; a missing or
     * false entry makes onProgressStarted stop the segment.
     */
    val pausedStates: MutableMap<Int, Boolean> = mutableMapOf()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access from viewModelFactory, so initDagger must have injected the
     * factory before anything reads viewModel.
     */
    val viewModel: BaseImageStoryViewModel by viewModels {
        viewModelFactory
    }

    abstract fun initDagger()

    /**
     * Shared by the back button and the system back press; it records consumption with method Back
     * Button, then pops this destination.
     */
    fun closeStory() {
        viewModel.trackStoryConsumed(contentId, widgetId, "Back Button")
        findNavController().navigateUp()
    }

    abstract fun initViews()

    abstract fun onFirstStoryBack()

    abstract fun onAllStoriesCompleted()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_base_image_story, container, false)
        // Binds the required child views; the id being looked up is reported when one is missing
        var missingId = R.id.group_image_story
        // A failed lookup returns from this block only, leaving missingId set to that view's id
        // and falling through to the throw below. The final return exits onCreateView itself.
        run bind@{
            val groupImageStory =
                ViewBindings.findChildViewById<Group>(view, R.id.group_image_story) ?: return@bind
            missingId = R.id.iv_back_button
            val ivBackButton =
                ViewBindings.findChildViewById<ImageView>(view, R.id.iv_back_button) ?: return@bind
            missingId = R.id.iv_bhaskar_logo
            // The logo and the top background must exist, but they are not kept, because
            // StoryViewBinding takes no field for them.
            ViewBindings.findChildViewById<ImageView>(view, R.id.iv_bhaskar_logo) ?: return@bind
            missingId = R.id.iv_left_arrow
            val ivLeftArrow =
                ViewBindings.findChildViewById<ImageView>(view, R.id.iv_left_arrow) ?: return@bind
            missingId = R.id.iv_loader
            val ivLoader =
                ViewBindings.findChildViewById<ImageView>(view, R.id.iv_loader) ?: return@bind
            missingId = R.id.iv_right_arrow
            val ivRightArrow =
                ViewBindings.findChildViewById<ImageView>(view, R.id.iv_right_arrow) ?: return@bind
            missingId = R.id.iv_story_image
            val ivStoryImage =
                ViewBindings.findChildViewById<ImageView>(view, R.id.iv_story_image) ?: return@bind
            missingId = R.id.stories_progress
            val storiesProgress =
                ViewBindings.findChildViewById<StoriesProgressView>(view, R.id.stories_progress) ?: return@bind
            missingId = R.id.text_image_story_caption
            val textImageStoryCaption =
                ViewBindings.findChildViewById<TextView>(view, R.id.text_image_story_caption) ?: return@bind
            missingId = R.id.text_image_story_count
            val textImageStoryCount =
                ViewBindings.findChildViewById<TextView>(view, R.id.text_image_story_count) ?: return@bind
            missingId = R.id.text_item_story_share
            val textItemStoryShare =
                ViewBindings.findChildViewById<MaterialTextView>(view, R.id.text_item_story_share) ?: return@bind
            missingId = R.id.view_bottom_bg
            val viewBottomBg =
                ViewBindings.findChildViewById<View>(view, R.id.view_bottom_bg) ?: return@bind
            missingId = R.id.view_next
            val viewNext =
                ViewBindings.findChildViewById<View>(view, R.id.view_next) ?: return@bind
            missingId = R.id.view_prev
            val viewPrev =
                ViewBindings.findChildViewById<View>(view, R.id.view_prev) ?: return@bind
            missingId = R.id.view_top_bg
            ViewBindings.findChildViewById<View>(view, R.id.view_top_bg) ?: return@bind

            // The cast assumes the layout's root is a ConstraintLayout and throws
            // ClassCastException otherwise.
            binding = StoryViewBinding(
                view as ConstraintLayout,
                groupImageStory,
                ivBackButton,
                ivLeftArrow,
                ivLoader,
                ivRightArrow,
                ivStoryImage,
                storiesProgress,
                textImageStoryCaption,
                textImageStoryCount,
                textItemStoryShare,
                viewBottomBg,
                viewNext,
                viewPrev,
            )

            // On each side the tap area and the arrow share one listener, so either one goes
            // through handlePreviousStory or handleNextStory and is reported as a tap.
            val previousClickListener = View.OnClickListener { handlePreviousStory() }
            val nextClickListener = View.OnClickListener { handleNextStory() }
            viewPrev.setOnClickListener(previousClickListener)
            binding!!.ivLeftArrow.setOnClickListener(previousClickListener)
            binding!!.viewNext.setOnClickListener(nextClickListener)
            binding!!.ivRightArrow.setOnClickListener(nextClickListener)
            binding!!.textItemStoryShare.setOnClickListener { handleShare() }
            return binding!!.root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * A story's data as it arrives: the story starts again at its first image, the progress bar
     * set to its image count and the configured duration, as app.observers.ScreenObserver's
     * branch 5 does it until that dispatcher builds. A null value is ignored.
     */
    fun showStory(data: ImageStoryData2?) {
        if (data == null) return
        currentIndex = 0
        pausedStates.clear()
        binding!!.storiesProgress.apply {
            reset()
            setStoriesCount(data.count)
            setStoryDuration((NotificationHelper.getConfigValue(DeepLinks.imageStoryAutoTimerKey) as Number).toInt())
            setStoriesListener(this@ImageStoryBaseFragment)
        }
        loadImage(data.images[currentIndex].url)
    }

    /**
     * Shows the loader and starts an asynchronous load; the layout runnables, counter and caption
     * are updated right away, not after the image arrives.
     */
    fun loadImage(imageUrl: String) {
        binding!!.ivLoader.visibility = View.VISIBLE
        val requestedIndex = currentIndex
        GlideImageLoader.getInstance(requireContext().applicationContext)
            .load(binding!!.ivStoryImage, imageUrl, imageConfig) { result: Result<*> ->
                if (binding == null) return@load
                if (result is Result.Success<*>) {
                    // On success this image is marked ready, and the bars change only if
                    // loadedIndex equals segmentIndex. Example: with currentIndex 2, bars 0 and 1
                    // are finished and bar 2 is started.
                    binding!!.ivLoader.visibility = View.GONE
                    pausedStates[requestedIndex] = true
                    if (loadedIndex == segmentIndex) if (pausedStates[currentIndex] == true) {
                        // Marks the earlier segments as done and starts the current one
                        val progressView = binding!!.storiesProgress
                        val index = currentIndex
                        if (progressView.progressBars.size != 0) {
                            for (i in 0 until index) {
                                progressView.progressBars[i].finish()
                            }
                            progressView.progressBars[index].start()
                        }
                    }
                } else {
                    // Any non-success result leaves the loader showing and the image unmarked, so
                    // a segment stopped by onProgressStarted stays stopped.
                    binding!!.ivLoader.visibility = View.VISIBLE
                }
            }
        postLayoutCallbacks()
        updateCounter()
        updateCaption()
    }

    /**
     * Updates the caption TextView with the story's description
     */
    fun updateCaption() {
        // A missing story, image list or caption hides the caption view.
        val caption = viewModel.mutableImageStoryData.value?.images?.get(
            currentIndex)?.caption
        if (caption != null) {
            binding!!.textImageStoryCaption.visibility = View.VISIBLE
            binding!!.textImageStoryCaption.text = caption
        } else {
            binding!!.textImageStoryCaption.visibility = View.GONE
        }
    }

    fun updateCounter() {
        // Shown only for stories with more than one image. With currentIndex 0 of 5 images, the
        // string gets the arguments 1 and 5.
        if (viewModel.getStoryCount() > 1) {
            binding!!.textImageStoryCount.visibility = View.VISIBLE
            binding!!.textImageStoryCount.text =
                resources.getString(
                    R.string.count_prefix,
                    (currentIndex + 1).toString(),
                    viewModel.getStoryCount().toString(),
                )
        } else {
            binding!!.textImageStoryCount.visibility = View.GONE
        }
    }

    private fun handleNextStory() {
        tapped = true
        onNext()
    }

    private fun handlePreviousStory() {
        tapped = true
        onPrev()
    }

    private fun handleShare() {
        DispatchingClickListener(this, 4).onClick(binding!!.textItemStoryShare)
    }

    /**
     * Each runnable is queued on its view and runs later on the main thread, after the current
     * call returns.
     */
    fun postLayoutCallbacks() {
        binding!!.ivLeftArrow.post(TapAreaLayoutRunnable(this))
        binding!!.ivRightArrow.post(ShareButtonLayoutRunnable(this))
    }

    /**
     * Called at the end of every onNext and onPrev, including those that end in onComplete or
     * onFirstStoryBack.
     */
    fun trackNavigation() {
        val telemetry = viewModel.imageStoryTelemetry
        val method = if (tapped) "Tap" else "Auto"
        telemetry.trackEvent(
            "Image Story Navigated",
            mapOf(
                "Source" to telemetry.screenInfo.source,
                "Sub Source" to "Image Story Gallery",
                "Content ID" to contentId.toString(),
                "Widget ID" to widgetId?.toString(),
                "Method" to method,
            ),
        )
        tapped = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initDagger runs before anything reads viewModel and before initViews, so initViews can
        // rely on injected fields.
        initDagger()
        val callback = StoryBackPressCallback(this)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        binding!!.ivBackButton.setOnClickListener { closeStory() }
        initViews()
        val storyTouchListener = StoryTouchListener(this)
        binding!!.viewNext.setOnTouchListener(storyTouchListener)
        binding!!.viewPrev.setOnTouchListener(storyTouchListener)
    }

    override fun onComplete() {
        // The progress bar is reset only when this is not the last story segment, while
        // onAllStoriesCompleted runs in both cases.
        if (segmentIndex < segmentCount - 1) {
            binding!!.storiesProgress.reverse()
            binding!!.storiesProgress.skip()
        }
        onAllStoriesCompleted()
    }

    override fun onNext() {
        // Example with 3 images: from index 2 the check 3 > 2 ends the story; from index 1 it
        // moves to 2, points the progress bar there and loads that image's url.
        if (currentIndex + 1 > (viewModel.getStoryCount() - 1)) {
            onComplete()
        } else {
            currentIndex++
            binding!!.storiesProgress.setStoryIndex(currentIndex)
            viewModel.mutableImageStoryData.value?.images?.get(currentIndex)?.url?.let { loadImage(it) }
        }
        trackNavigation()
    }

    override fun onPrev() {
        val previousIndex = currentIndex - 1
        // Going back from the first image hands over to onFirstStoryBack; the progress bar is
        // reset first unless this is the first segment.
        if (previousIndex < 0) {
            if (segmentIndex > 0) {
                binding!!.storiesProgress.reverse()
                binding!!.storiesProgress.skip()
            }
            onFirstStoryBack()
        } else {
            currentIndex = previousIndex
            binding!!.storiesProgress.setStoryIndex(currentIndex)
            viewModel.mutableImageStoryData.value?.images?.get(currentIndex)?.url?.let { loadImage(it) }
        }
        trackNavigation()
    }

    override fun onProgressStarted() {
        // Stops the running segment while the current image has not been loaded yet
        if (!(pausedStates[currentIndex] ?: false)) {
            val progressView = binding!!.storiesProgress
            val pausable = progressView.progressBars.getOrNull(progressView.activeIndex)
            if (pausable != null) {
                pausable.animation?.setAnimationListener(null)
                pausable.animation?.cancel()
                pausable.animation = null
            }
        }
    }

    override fun onDestroyView() {
        // Pending runnables are dropped before binding is cleared, so none of them can reach a
        // null binding later.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        resumeHandler?.removeCallbacksAndMessages(null)
        resumeHandler = null
        pauseHandler?.removeCallbacksAndMessages(null)
        pauseHandler = null

        binding!!.storiesProgress.reverse()
        binding!!.storiesProgress.skip()
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (resumeHandler == null) {
            resumeHandler = Handler()
        }
        resumeHandler?.postDelayed(ResumeRunnable(this), 200)
    }

    override fun onPause() {
        val progressView = binding!!.storiesProgress
        val activeIndex = progressView.activeIndex
        if (activeIndex >= 0) {
            val pausable = progressView.progressBars.getOrNull(activeIndex)
            if (pausable != null) {
                val animation = pausable.animation
                // Only a running animation is paused, so a second onPause does not reset pauseTime
                // on an animation that is already paused.
                if (animation != null && !animation.paused) {
                    animation.pauseTime = 0L
                    animation.paused = true
                }
            }
        }
        pauseHandler?.removeCallbacksAndMessages(null)
        resumeHandler?.removeCallbacksAndMessages(null)
        super.onPause()
    }
}
