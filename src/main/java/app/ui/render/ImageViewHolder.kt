/*
 * Binds image components by handing BaseImageViewHolder the component's url, which it loads, sizes
 * and titles. The companion inflates item_image_ui_component, looks up the image, title and share
 * views, and builds the holder. It does this either with caller-given MediaOptions or with
 * MediaOptions.DEFAULT on the generic path.
 */
package app.ui.render

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.render.BaseImageViewHolder.BaseImageViewBinding
import app.ui.render.BaseImageViewHolder.MediaOptions
import app.ui.render.BaseUiComponentViewHolder.ViewBinding2
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.uicomponents.models.ImageUiComponent
import com.google.android.material.textview.MaterialTextView

class ImageViewHolder(
    viewBinding: ImageViewHolder.ViewBinding,
    mediaOptions: MediaOptions,
) : BaseImageViewHolder<ImageUiComponent, ImageViewHolder.ViewBinding>(
    viewBinding,
    mediaOptions
) {
    /**
     * Used as is; the base class skips loading when it equals the last url bound.
     */
    override fun getImageUrl(data: ImageUiComponent): String = data.url

    data class ViewBinding(
        override val itemView: View,
        override val imageView: ImageView,
        override val textView: TextView?,
        override val shareTextView: TextView?,
    ) : BaseImageViewHolder.BaseImageViewBinding

    companion object : ImageViewHolderFactoryBase(
        R.layout.item_image_ui_component
    ) {

        override fun createBinding(view: View): ViewBinding {
            val imageViewInternal = view.findViewById<ImageView>(R.id.image_ui_component_image_view)
            val textView = view.findViewById<TextView>(R.id.image_ui_component_text_view)
            // Looked up as a MaterialTextView but stored as a plain TextView, and it may be null.
            val shareTextView = view.findViewById<MaterialTextView>(R.id.image_ui_component_share_text_view)
            return ViewBinding(view, imageViewInternal, textView, shareTextView)
        }

        fun create(
            viewBinding: ViewBinding,
            mediaOptions: MediaOptions
        ): ImageViewHolder {
            return ImageViewHolder(viewBinding, mediaOptions)
        }

        override fun createViewHolder(viewBinding: ViewBinding2): BaseUiComponentViewHolder<*, *> {
            // Default options mean no ImageOptions, with automatic height adjustment on.
            return create(viewBinding as ViewBinding, MediaOptions.DEFAULT)
        }

        override fun createViewHolder(
            viewBinding: BaseImageViewBinding,
            mediaOptions: MediaOptions
        ): ImageViewHolder {
            // The cast throws ClassCastException for any other BaseImageViewBinding
            // implementation.
            return create(viewBinding as ViewBinding, mediaOptions)
        }
    }
}
