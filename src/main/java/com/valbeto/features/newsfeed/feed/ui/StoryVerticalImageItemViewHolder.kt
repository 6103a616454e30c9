/*
 * Binds one news-feed item with a vertical thumbnail into a list row: tag chip, free label,
 * category or date, media preview, podcast CTA, live-blog strip and bookmark button. A full bind()
 * draws every section from a NewsFeedParsedDataModel. bindWith() takes a NewsFeedPayload carrying
 * the previous model and redraws only the sections whose fields differ. Taps are not acted on
 * here; they go out through the base holder's sendMessage to the adapter callback. The tag
 * background drawable is kept across binds and recolored in place, and the live-blink animation
 * starts on attach and is cleared on unbind.
 */
package com.valbeto.features.newsfeed.feed.ui

import app.paging.adapter.MessageCallback
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.arraySetOf
import app.ui.render.createParagraphViewHolder as createCategoryComponent
import com.valbeto.features.newsfeed.R
import com.valbeto.features.newsfeed.databinding.ItemVerticalImageNewsFeedBinding
import com.valbeto.libraries.newscommonmodels.detail.data.Tag
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import com.google.android.material.button.MaterialButton
import app.device.MarathiDateFormatter
import dimens.dpIntToPx
import dimens.dpToPx
import app.newsfeed.header.BaseNewsFeedViewHolder
import app.imageloader.ImageLoader
import app.imageloader.ImageOptions
import app.ui.binding.MediaComponentBinder
import app.ui.base.KeyedState
import image.transform.ImageTransform
import app.ui.render.LinkTextViewHolder.LinkClickHandler
import app.ui.render.LinkTextViewHolder.MovementMethodState
import app.ui.render.BaseImageViewHolder.MediaOptions

class StoryVerticalImageItemViewHolder(
  private val binding: ItemVerticalImageNewsFeedBinding,
  glideImageLoader: ImageLoader,
  private val feedBlogRelativeTimeFormatter: MarathiDateFormatter,
  linkClickHandler: LinkClickHandler,
  adapterMessageCallback: MessageCallback,
  isBookmarkEnabled: Boolean
) : BaseNewsFeedViewHolder(binding, adapterMessageCallback, glideImageLoader, isBookmarkEnabled) {

  /**
   * This holder declares NEWS_FEED_ITEM_CHANGED as its only supported payload key.
   */
  override val supportedKeys: Set<KeyedState.StateKey> =
    arraySetOf(KeyedState.StateKey.NEWS_FEED_ITEM_CHANGED)


  /**
   * The first updateTagText call that shows a tag creates this drawable, and later calls reuse it,
   * changing its colors in place rather than allocating a new one.
   */
  private var gradientDrawable: GradientDrawable? = null

  private val movementMethodState: MovementMethodState = MovementMethodState.OFF
  /**
   * Thumbnail transforms run in list order, center-crop first and then rounded corners; the
   * placeholder is shown on load error and the big-image feed size is requested.
   */
  private val imageOptions = run {
    val placeholderImage = R.drawable.ic_bhaskar_placeholder
    val imageTransformList = listOfNotNull(
      ImageTransform.CenterCrop,
      ImageTransform.RoundedCorner(getThumbnailRadius())
    )
    val canvasSize = BaseNewsFeedFragment.IMAGE_SIZE_BIG_IMAGE_FEED

    ImageOptions(
      errorResId = placeholderImage,
      transformations = imageTransformList,
      size = canvasSize
    )
  }

  /**
   * Loads the thumbnail with the shared options and transforms applied, with no click listener or
   * top-left overlay; media taps are handled by the play-icon listener in init.
   */
  private val mediaUiComponentDelegateVH =
    MediaComponentBinder(
      binding.root,
      binding.imageThumbnail,
      null,
      null,
      MediaOptions(imageOptions)
    )

  private val categoryUIComponentVH = with(binding) {
    createCategoryComponent(binding.root, binding.textCategoryOrDate, linkClickHandler, movementMethodState)
  }


  init {
    with(binding) {
      // Share taps only forward ReloadMessage to the adapter callback.
      btnShare.setOnClickListener {
        sendMessage(BaseNewsFeedViewHolder.ReloadMessage)
      }

      btnBookmark.setOnClickListener { view ->
        onBookmarkClick(
          view as MaterialButton
        )
      }

      // Starts the bounce animation on the icon, then posts a MediaPreviewClickedMessage for the
      // adapter to act on.
      imagePlayIcon.setOnClickListener { view ->
        view.startAnimation(tapPlayBounceAnimation)
        sendMessage(BaseNewsFeedViewHolder.MediaPreviewClickedMessage())
      }

      // Shift the tag text down by 3dp while keeping its overall height
      val dp3 = dpToPx("3".toFloat()).toInt()

      // At density 2.0, 3dp is 6px, so a top and bottom padding of 4px and 8px becomes 10px and
      // 2px; the total stays 12px.
      textTitleTag.setPadding(
        textTitleTag.paddingLeft,
        binding.textTitleTag.paddingTop + dp3,
        binding.textTitleTag.paddingRight,
        binding.textTitleTag.paddingBottom - dp3
      )
    }
  }

  /**
   * Restarts the blink animation whenever the row is attached again, because unbind clears it.
   */
  override fun attachedToWindow() {
    applyLiveBlinkerAnimationOnAttachToWindow(binding.ivLiveBlink)
  }

  /**
   * Clears the blink animation so a recycled row does not keep animating.
   */
  override fun unbind() {
    clearAnimation(binding.ivLiveBlink)
  }

  /**
   * Full redraw that sets every section from data, whatever the row showed before.
   */
  override fun bind(data: NewsFeedParsedDataModel) {
    with(binding) {
      // bookmark button
      val isBookmarked = data.activityCounts?.bookmark ?: false
      // A missing activityCounts or bookmark value counts as not bookmarked.
      updateBookmarkButton(btnBookmark, isBookmarked)

      // Passing true means a tag drawable that already exists is recolored for this item's tag.
      updateTagText(data.header.tag, true)

      // article lock type
      updateArticleLockType(textArticleFreeType, data.showFreeTag)

      // category text
      val category = data.categoryDisplayName.takeIf { it.isNullOrBlank().not() }
        ?: data.categoryName
      // Uses categoryDisplayName unless it is null or blank; for example, a display name of "  "
      // falls back to categoryName.
      updateCategoryOrDate(
        textCategoryOrDate,
        categoryUIComponentVH,
        category,
        data.cacheFormattedModifiedTime,
        data.shouldShowDate
      )
      // Media component
      updateMediaComponent(
        imageThumbnail,
        imagePlayIcon,
        mediaUiComponentDelegateVH,
        data.header.templateMedia.firstOrNull(),
        data.header.containsVideo
      )

      // Video duration
      checkAndUpdateVideoDuration(textVideoDuration, data.header.media, data.header.containsVideo)

      // The CTA is shown when a podcast exists and is highlighted only when highlight is true; the
      // category and free-label views are passed in alongside it.
      updatePodcastCta(
        textPlayPodcast,
        textCategoryOrDate,
        textArticleFreeType,
        data.podcast != null,
        data.podcast?.highlight == true
      )

      // Live blog
      layoutLiveBlog.bindLiveBlog(
        blog = data.blog,
        relativeTimeFormatter = feedBlogRelativeTimeFormatter,
        isVisible = data.blog != null
      )

      // Passes false when the blog is null or not live.
      binding.ivLiveBlink.applyLiveBlinkAnimation(data.blog?.isLive == true)


    }
  }

  /**
   * Partial rebind that compares payload.oldData with data field by field and redraws only what
   * changed.
   */
  override fun bindWith(
    data: NewsFeedParsedDataModel,
    payloads: List<KeyedState>,
    position: Int
  ) {
    // Only the first payload is read. Any other payload type, or a NewsFeedPayload with null
    // oldData, leaves the row untouched.
    when(val payload = payloads.firstOrNull()) {
      is BaseNewsFeedViewHolder.NewsFeedPayload -> {
        payload.oldData?.let {
          // The gradient counts as changed if either the start or the end color differs, including
          // when one side becomes null.
          val hasGradientChanged = run {
            val isSameGradientValues =
              it.header.tag?.bgColorStart == data.header.tag?.bgColorStart &&
                it.header.tag?.bgColorEnd == data.header.tag?.bgColorEnd
            !isSameGradientValues
          }

          // A gradient change alone also calls updateTagText, which then recolors the kept
          // drawable.
          if (it.header.tag?.text != data.header.tag?.text || hasGradientChanged) {
            updateTagText(data.header.tag, hasGradientChanged)
          }

          if (it.articleLockType != data.articleLockType) {
            updateArticleLockType(binding.textArticleFreeType, data.showFreeTag)
          }

          // The old value goes through getBookmarkLocalState, while the new one is read directly
          // with null as false; the button is updated only when the two differ.
          val isOldDataBookmark = getBookmarkLocalState(it.activityCounts?.bookmark)
          val isBookmarked = data.activityCounts?.bookmark ?: false
          if (isOldDataBookmark != isBookmarked) {
            updateBookmarkButton(binding.btnBookmark, isBookmarked)
          }

          val categoryText =
            it.categoryDisplayName.takeIf { it.isNullOrBlank().not() } ?: it.categoryName

          val categoryNewText =
            data.categoryDisplayName.takeIf { it.isNullOrBlank().not() }
              ?: data.categoryName


          // A new time matters only while the date is shown. With the same category and
          // shouldShowDate true, a new cacheFormattedModifiedTime redraws; with it false, the time
          // is ignored.
          if (categoryText != categoryNewText || it.shouldShowDate != data.shouldShowDate ||
            (data.shouldShowDate && it.cacheFormattedModifiedTime != data.cacheFormattedModifiedTime)) {
            updateCategoryOrDate(
              binding.textCategoryOrDate,
              categoryUIComponentVH,
              categoryNewText, data.cacheFormattedModifiedTime,
              data.shouldShowDate
            )
          }

          val oldMediaComponent = it.header.templateMedia.firstOrNull()
          val currentMediaComponent = data.header.templateMedia.firstOrNull()
          // Compares only the first template media, so a change to containsVideo alone does not
          // redraw the thumbnail or play icon.
          if (oldMediaComponent != currentMediaComponent) {
            updateMediaComponent(
              binding.imageThumbnail,
              binding.imagePlayIcon,
              mediaUiComponentDelegateVH,
              currentMediaComponent,
              data.header.containsVideo
            )
          }

          // The video duration is refreshed on every payload, without comparing old and new
          // values.
          checkAndUpdateVideoDuration(
            binding.textVideoDuration,
            data.header.media,
            data.header.containsVideo
          )

          // Any inequality between the old and new podcast, whether added, removed or changed,
          // redraws the CTA.
          if (it.podcast != data.podcast) {
            updatePodcastCta(
              binding.textPlayPodcast,
              binding.textCategoryOrDate,
              binding.textArticleFreeType,
              data.podcast != null,
              data.podcast?.highlight == true
            )
          }

          // The blog strip and the blink animation are refreshed together, and only when the blog
          // value changes.
          if (it.blog != data.blog) {
            binding.layoutLiveBlog.bindLiveBlog(
              blog = data.blog,
              relativeTimeFormatter = feedBlogRelativeTimeFormatter,
              isVisible = data.blog != null
            )

            binding.ivLiveBlink.applyLiveBlinkAnimation(data.blog?.isLive == true)
          }
        }
      }

      else -> {}
    }
  }

  /**
   * Shows the tag chip when the tag has non-blank text and hides it otherwise.
   */
  private fun updateTagText(tag: Tag?, isGradientChanged: Boolean) {
    if (tag != null && tag.text.isBlank().not()) {
      binding.linerLayoutTag.visibility = View.VISIBLE
      binding.textTitleTag.text = tag.text
      if (gradientDrawable == null) {
        // With an end color the drawable is a left-to-right two-color gradient; without one it is
        // a solid fill of the start color.
        gradientDrawable = if (tag.bgColorEnd != null) {
          GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
              tag.bgColorStart.colorInt,
              tag.bgColorEnd!!.colorInt
            )
          )
        } else {
          GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            setColor(tag.bgColorStart.colorInt)
          }
        }
        // The corner radius is set only when the drawable is created, and later recoloring keeps
        // it.
        gradientDrawable?.cornerRadius = dpIntToPx(4).toFloat()
      } else {
        // An existing drawable keeps its colors unless isGradientChanged is true.
        if (isGradientChanged) {
          if (tag.bgColorEnd != null) {
            gradientDrawable?.colors = intArrayOf(
              tag.bgColorStart.colorInt,
              tag.bgColorEnd!!.colorInt
            )
          } else {
            gradientDrawable?.setColor(tag.bgColorStart.colorInt)
          }
        }
      }
      binding.linerLayoutTag.background = gradientDrawable
    } else {
      binding.linerLayoutTag.visibility = View.GONE
    }

    // This listener is replaced on every call, even when the chip is hidden; taps on the podcast
    // CTA send ErrorMessage.
    binding.textPlayPodcast.setOnClickListener {
      sendMessage(BaseNewsFeedViewHolder.ErrorMessage)
    }
  }

  companion object {
    /** The podcast chip's tap, as the merged click listener (app.listeners.ViewClickListener) hands it on */
    @JvmStatic
    fun onPodcastClick(holder: StoryVerticalImageItemViewHolder, view: View) =
      holder.sendMessage(BaseNewsFeedViewHolder.ErrorMessage)

    fun create(
      parent: ViewGroup,
      glideImageLoader: ImageLoader,
      feedBlogRelativeTimeFormatter: MarathiDateFormatter,
      linkClickHandler: LinkClickHandler,
      adapterMessageCallback: MessageCallback,
      isBookmarkEnabled: Boolean
    ): StoryVerticalImageItemViewHolder {
      // attachToParent is false because the RecyclerView adds the row to the parent itself.
      val binding = ItemVerticalImageNewsFeedBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
      return StoryVerticalImageItemViewHolder(
        binding,
        glideImageLoader = glideImageLoader,
        feedBlogRelativeTimeFormatter = feedBlogRelativeTimeFormatter,
        linkClickHandler,
        adapterMessageCallback,
        isBookmarkEnabled
      )
    }
  }
}
