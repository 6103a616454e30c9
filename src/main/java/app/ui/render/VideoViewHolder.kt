/*
 * Shows a video component as its thumbnail image through BaseImageViewHolder, with optional
 * caption and share text views. The companion binds the video layout's views and builds holders
 * with either the default or a given set of MediaOptions.
 */
package app.ui.render

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.render.BaseImageViewHolder.BaseImageViewBinding
import app.ui.render.BaseImageViewHolder.MediaOptions
import app.ui.render.BaseUiComponentViewHolder.ViewBinding2
import app.uicomponents.MediaComponent
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.uicomponents.models.VideoUiComponent

/**
 * @see [layout/item_video_ui_component.xml]
 */
class VideoViewHolder(
  viewBinding: ViewBinding,
  mediaOptions: MediaOptions,
) : BaseImageViewHolder<MediaComponent, VideoViewHolder.ViewBinding>(viewBinding, mediaOptions) {

  override fun getImageUrl(data: MediaComponent): String {
    // The cast throws ClassCastException if any other MediaComponent reaches this holder.
    data as VideoUiComponent
    // For example, a null thumbUrl with url set returns url; when thumbUrl is present, it is
    // returned instead.
    return data.thumbUrl ?: data.url
  }

  data class ViewBinding(
    override val itemView: View,
    override val imageView: ImageView,
    override val textView: TextView?,
    override val shareTextView: TextView?,
  ) : BaseImageViewBinding

  companion object : ImageViewHolderFactoryBase(R.layout.item_video_ui_component) {

    fun create(viewBinding: ViewBinding, mediaOptions: MediaOptions): VideoViewHolder {
      return VideoViewHolder(
        viewBinding = viewBinding,
        mediaOptions = mediaOptions,
      )
    }

    /**
     * The two text views are nullable, so the layout may lack them, and findViewById then yields
     * null.
     */
    override fun createBinding(view: View): ViewBinding2 {
      return ViewBinding(
        view,
        view.findViewById(R.id.video_ui_component_image_view),
        view.findViewById(R.id.video_ui_component_text_view),
        view.findViewById(R.id.video_ui_component_share_text_view),
      )
    }

    override fun createViewHolder(binding: ViewBinding2): BaseUiComponentViewHolder<*, *> {
      return create(binding as ViewBinding, MediaOptions.DEFAULT)
    }

    override fun createViewHolder(
      binding: BaseImageViewBinding,
      mediaOptions: MediaOptions,
    ): BaseImageViewHolder<*, *> {
      // The cast smart-casts binding for the create call and throws for any other binding type.
      binding as ViewBinding
      return create(binding, mediaOptions)
    }
  }
}
