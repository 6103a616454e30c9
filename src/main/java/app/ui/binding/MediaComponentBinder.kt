/*
 * Binds a MediaComponent by choosing the image or video binder from its runtime type, and any
 * other type throws IllegalArgumentException. Both binders are built once at construction over the
 * same layout, image view, placeholder and share text, and they share one MediaOptions. The latest
 * bind therefore decides what those views show.
 */
package app.ui.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.Binder2 as Binder
import app.ui.render.BaseImageViewHolder
import app.ui.render.ImageViewHolder
import app.ui.render.VideoViewHolder
import app.uicomponents.MediaComponent
import com.valbeto.libraries.uicomponents.models.ImageUiComponent
import com.valbeto.libraries.uicomponents.models.VideoUiComponent
import com.google.android.material.textview.MaterialTextView

class MediaComponentBinder(
    layout: android.view.View,
    imageView: ImageView,
    placeholder: TextView?,
    shareText: MaterialTextView?,
    mediaOptions: BaseImageViewHolder.MediaOptions
) : Binder<MediaComponent> {

    private val imageBinder = ImageViewHolder.Companion.create(
        ImageViewHolder.ViewBinding(layout, imageView, placeholder, shareText),
        mediaOptions
    )

    /**
     * Uses VideoViewHolder.Binding instead of ImageViewBinding, but wraps the same four views.
     */
    private val videoBinder = VideoViewHolder.Companion.create(
        VideoViewHolder.ViewBinding(layout, imageView, placeholder, shareText),
        mediaOptions
    )

    override fun bind(data: MediaComponent) {
        when (data) {
            is ImageUiComponent -> imageBinder.bind(data)
            is VideoUiComponent -> videoBinder.bind(data)
            else -> throw IllegalArgumentException("cannot handle $data")
        }
    }
}
