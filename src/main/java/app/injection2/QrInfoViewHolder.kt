/*
 * Binds one QR info step to a row: title, subtitle and a circular image loaded from its URL.
 * create inflates the row layout and wraps it in a holder. bind runs on each adapter bind and
 * reuses the holder's single set of image options.
 */
package app.injection2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import app.databinding.QrInfoItemLayoutBinding
import app.imageloader.ImageLoader
import app.imageloader.ImageOptions
import app.imageloader.Size as Size2
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import com.bhaskar.divyamarathi.R
import com.valbeto.features.beldanor.ui.QrInfo
import image.transform.ImageTransform

class QrInfoViewHolder(
    val binding: QrInfoItemLayoutBinding,
    messageCallback: MessageCallback,
) : MessageViewHolder<QrInfo>(binding.root, messageCallback) {
    companion object {
        fun create(
            parent: ViewGroup,
            messageCallback: MessageCallback,
        ): QrInfoViewHolder {
            // attachToParent is false because the RecyclerView adds the row itself.
            val binding =
                QrInfoItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            return QrInfoViewHolder(binding, messageCallback)
        }
    }

    /**
     * The options are built once per holder and shared by every bind. Images are fitted, then
     * cropped to a circle, and bg_circle is used as the fallback.
     */
    private val imageRequest: ImageOptions =
        ImageOptions(
            fallbackDrawable = AppCompatResources.getDrawable(binding.root.context, R.drawable.bg_circle),
            transformations = listOf(ImageTransform.FitCenter, ImageTransform.CircleCrop),
            size = Size2(256),
        )

    override fun bind(data: QrInfo) {
        binding.textTitle.text = data.title
        binding.textSubtitle.text = data.subTitle
        // The loader uses the row's own context, so no outside context is kept.
        ImageLoader.load(binding.root.context).load(binding.imageInfo, data.imgUrl, imageRequest)
    }
}
