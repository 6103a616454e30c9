package app.ui.render

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.updateLayoutParams
import app.imageloader.GlideImageLoader
import app.imageloader.ImageOptions
import app.uicomponents.MediaComponent
import com.valbeto.libraries.uicomponents.models.Size

/**
 * Base class for ui components that show an image.
 * */
abstract class BaseImageViewHolder<UC : MediaComponent, VB : BaseImageViewHolder.BaseImageViewBinding>(
    private val viewBinding: VB,
    val mediaOptions: MediaOptions,
) : BaseUiComponentViewHolder<UC, VB>(
    viewBinding
) {

    val imageView: ImageView = viewBinding.imageView
    private val textView: TextView? = viewBinding.textView
    val shareTextView: TextView? = viewBinding.shareTextView

    /**
     * Last url set to [imageView], so that, we don't load the same url again.
     * */
    private var lastUrl: String? = null

    override fun bind(data: UC) {
        if (mediaOptions.autoUpdateImageSize) {
            if (imageView.height == 0) {
                OneShotPreDrawListener.add(imageView) { adjustImageHeight(data.size) }
            } else {
                adjustImageHeight(data.size)
            }
        }

        val imageUrl = getImageUrl(data)
        if (imageUrl != lastUrl) {
            GlideImageLoader.getInstance(viewBinding.itemView.context)
                .load(imageView, imageUrl, mediaOptions.imageOptions)
            lastUrl = imageUrl
        }

        // Title is shown only when it is not blank
        val title = data.title
        textView?.visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE
        textView?.text = data.title
    }

    /**
     * Sets the [imageView] height from its width and the aspect ratio of [size],
     * or to wrap content when no size is known.
     * */
    fun adjustImageHeight(size: Size?) {
        size?.let {
            val newHeight = (imageView.width / size.aspectRatio).toInt()
            if (imageView.height != newHeight) {
                imageView.updateLayoutParams {
                    height = newHeight
                }
            }
        } ?: run {
            if (imageView.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                imageView.updateLayoutParams {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    abstract fun getImageUrl(data: UC): String

    /**
     * ViewBinding with the views shared by the image view holders.
     * */
    interface BaseImageViewBinding : ViewBinding2 {
        val textView: TextView?
        val shareTextView: TextView?
        val imageView: ImageView
    }

    abstract class ImageViewHolderFactoryBase(
        @LayoutRes layoutRes: Int
    ) : ViewHolderFactory(layoutRes) {
        fun create(parent: ViewGroup, mediaOptions: MediaOptions): BaseImageViewHolder<*, *> =
            createViewHolder(createBinding(inflateLayout(parent, layoutRes)) as BaseImageViewBinding, mediaOptions)

        abstract fun createViewHolder(viewBinding: BaseImageViewBinding, mediaOptions: MediaOptions): BaseImageViewHolder<*, *>
    }

    data class MediaOptions(
        val imageOptions: ImageOptions? = null,
        val autoUpdateImageSize: Boolean = true
    ) {
        companion object {
            val DEFAULT = MediaOptions()
        }
    }


}
