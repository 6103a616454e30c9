/*
 * Binds a DefaultVelsaVex's fallbackData into the VelsaVexBinding layout: image with its
 * aspect ratio, title, subtitle, call-to-action button and close icon. Taps become SkipClicked or
 * CardClicked messages sent through the MessageCallback, each carrying fallbackData as its
 * ActionProp. Instances come from create, which inflates the binding.
 */
package app.velsavex.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.counting.ItemCounter
import app.imageloader.GlideImageLoader
import app.imageloader.ImageOptions
import app.imageloader.Size as Size2
import app.paging.adapter.MessageCallback
import com.valbeto.libraries.velsavex.viewholder.ActionProp
import cardui.VelsaVexBinding
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.velsavex.model.cardtype.DefaultVelsaVex

class FallbackCardViewHolder(
    private val binding: VelsaVexBinding,
    messageCallback: MessageCallback
) : BaseCardViewHolder<ItemCounter>(binding.root, messageCallback) {

    /**
     * Built once per holder and reused for every image load; both drawable slots use the same
     * placeholder.
     */
    private val imageOptions = ImageOptions(
        R.drawable.ic_bhaskar_placeholder,
        R.drawable.ic_bhaskar_placeholder,
        size = Size2(256)
    )

    /**
     * Any item other than a DefaultVelsaVex makes this cast throw ClassCastException.
     */
    override fun bind(data: ItemCounter) {
        (data as DefaultVelsaVex).fallbackData.apply {
            binding.imgClose.isVisible = skip

            (binding.imageCard.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = img.aspectRatio

            GlideImageLoader
                .getInstance(binding.root.context)
                .load(binding.imageCard, img.imgUrl, imageOptions)

            binding.textTitle.apply {
                text = title
                // Hidden when null or empty, so a card without a title shows no blank text row;
                // the subtitle and the button follow the same rule.
                isVisible = title.isNullOrEmpty().not()
            }

            binding.textSubtitle.apply {
                text = subtitle
                isVisible = subtitle.isNullOrEmpty().not()
            }

            binding.buttonAction.apply {
                text = cta
                isVisible = cta.isNullOrEmpty().not()
            }
            binding.imgClose.setOnClickListener { sendMessage(SkipClicked(ActionProp(title, cta))) }

            // With a null action, this bind attaches no tap listener to the root or the button.
            binding.root.setOnClickListener(null)
            binding.buttonAction.setOnClickListener(null)
            action?.let { action ->
                binding.root.setOnClickListener { sendMessage(CardClicked(action, ActionProp(title, cta))) }
                binding.buttonAction.setOnClickListener { sendMessage(CardClicked(action, ActionProp(title, cta))) }
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, messageCallback: MessageCallback): FallbackCardViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = VelsaVexBinding.inflate(inflater, parent)

            return FallbackCardViewHolder(
                binding,
                messageCallback
            )
        }
    }
}
