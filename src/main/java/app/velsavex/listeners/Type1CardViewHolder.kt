/*
 * Binds a VelsaVexType1 into the shared VelsaVexBinding layout, the same layout the fallback
 * card uses, filling image, title, subtitle, button and close icon. The card object itself serves
 * as the ActionProp in the SkipClicked and CardClicked messages sent through the MessageCallback,
 * so the receiver gets the whole card.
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
import com.valbeto.libraries.velsavex.model.cardtype.VelsaVexType1

class Type1CardViewHolder(
    private val binding: VelsaVexBinding,
    messageCallback: MessageCallback
) : BaseCardViewHolder<ItemCounter>(binding.root, messageCallback) {

    private val imageOptions = ImageOptions(
        R.drawable.ic_bhaskar_placeholder,
        R.drawable.ic_bhaskar_placeholder,
        size = Size2(256)
    )

    override fun bind(data: ItemCounter) {
        // Throws ClassCastException when any other ItemCounter is bound here.
        val card = data as VelsaVexType1
        card.apply {
            binding.imgClose.isVisible = skip

            (binding.imageCard.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = img.aspectRatio

            GlideImageLoader
                .getInstance(binding.root.context)
                .load(binding.imageCard, img.imgUrl, imageOptions)

            binding.textTitle.apply {
                text = title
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
            // The skip listener is wired on every bind, even when skip is false and the icon is
            // hidden.
            binding.imgClose.setOnClickListener { sendMessage(SkipClicked(ActionProp(title, cta))) }

            // Only a non-null action makes the whole card and the button clickable; both send the
            // same message.
            binding.root.setOnClickListener(null)
            binding.buttonAction.setOnClickListener(null)
            action?.let { action ->
                binding.root.setOnClickListener { sendMessage(CardClicked(action, ActionProp(title, cta))) }
                binding.buttonAction.setOnClickListener { sendMessage(CardClicked(action, ActionProp(title, cta))) }
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, messageCallback: MessageCallback): Type1CardViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = VelsaVexBinding.inflate(inflater, parent)

            return Type1CardViewHolder(
                binding,
                messageCallback
            )
        }
    }
}
