/*
 * Shows a VelsaVexType2 in the promo layout, which has two call-to-action buttons instead of
 * one. Binding follows the other card holders: image with its ratio, title and subtitle hidden
 * when empty, close icon shown by skip, and taps sent as SkipClicked or CardClicked messages
 * carrying the card. create builds the PromoCardBinding by hand, looking up each required child
 * view and failing with the name of the first one it cannot find.
 */
package app.velsavex.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.counting.ItemCounter
import app.imageloader.GlideImageLoader
import app.imageloader.ImageOptions
import app.imageloader.Size as Size2
import app.paging.adapter.MessageCallback
import com.valbeto.libraries.velsavex.viewholder.ActionProp
import cardui.PromoCardBinding
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.velsavex.model.cardtype.VelsaVexType2
import com.google.android.material.button.MaterialButton

class Type2CardViewHolder(
    private val binding: PromoCardBinding,
    messageCallback: MessageCallback
) : BaseCardViewHolder<ItemCounter>(binding.root, messageCallback) {

    private val imageOptions = ImageOptions(
        R.drawable.ic_bhaskar_placeholder,
        R.drawable.ic_bhaskar_placeholder,
        size = Size2(256)
    )

    override fun bind(data: ItemCounter) {
        // Throws ClassCastException if anything other than a VelsaVexType2 is bound.
        val card = data as VelsaVexType2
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

            // Each button is shown only when its own label is non-empty, so a card may show none,
            // one or both buttons.
            binding.buttonAction1.apply {
                text = cta1
                isVisible = cta1.isNullOrEmpty().not()
            }

            binding.buttonAction2.apply {
                text = cta2
                isVisible = cta2.isNullOrEmpty().not()
            }
            binding.imgClose.setOnClickListener { sendMessage(SkipClicked(ActionProp(title, cta1))) }
            binding.root.setOnClickListener(null)
            binding.buttonAction1.setOnClickListener(null)
            binding.buttonAction2.setOnClickListener(null)

            // action1 is also the tap action for the whole card, so tapping outside the buttons
            // behaves like pressing the first button.
            action1?.let { action ->
                binding.root.setOnClickListener { sendMessage(CardClicked(action, ActionProp(title, cta1))) }
                binding.buttonAction1.setOnClickListener { sendMessage(CardClicked(action, ActionProp(title, cta1))) }
            }

            // action2 drives only the second button; the root never uses it.
            action2?.let { action ->
                binding.buttonAction2.setOnClickListener { sendMessage(CardClicked(action, ActionProp(title, cta2))) }
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, messageCallback: MessageCallback): Type2CardViewHolder {
            // Inflated with attachToRoot false, so the view is not added to parent here.
            val itemView = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_generic_card_type_2, parent, false)

            // Id of the view currently looked up, reported if it is missing
            var missingId = R.id.button_action_1
            // Lookups run in a fixed order, and each success moves missingId on to the next ID, so
            // when a lookup fails missingId names exactly that view. For example, if
            // button_action_2 is absent, missingId is already R.id.button_action_2 when the chain
            // falls through.
            val buttonAction1 = ViewBindings.findChildViewById<MaterialButton>(itemView, R.id.button_action_1)
            if (buttonAction1 != null) {
                missingId = R.id.button_action_2
                val buttonAction2 = ViewBindings.findChildViewById<MaterialButton>(itemView, R.id.button_action_2)
                if (buttonAction2 != null) {
                    missingId = R.id.image_card
                    val imageCard = ViewBindings.findChildViewById<ImageView>(itemView, R.id.image_card)
                    if (imageCard != null) {
                        missingId = R.id.img_close
                        val imgClose = ViewBindings.findChildViewById<AppCompatImageView>(itemView, R.id.img_close)
                        if (imgClose != null) {
                            missingId = R.id.text_subtitle
                            val textSubtitle = ViewBindings.findChildViewById<TextView>(itemView, R.id.text_subtitle)
                            if (textSubtitle != null) {
                                missingId = R.id.text_title
                                val textTitle = ViewBindings.findChildViewById<TextView>(itemView, R.id.text_title)
                                if (textTitle != null) {
                                    // Reached only when all six children exist; the cast assumes
                                    // the layout's root view is a ConstraintLayout.
                                    val binding = PromoCardBinding(
                                        itemView as ConstraintLayout,
                                        buttonAction1,
                                        buttonAction2,
                                        imageCard,
                                        imgClose,
                                        textSubtitle,
                                        textTitle
                                    )

                                    return Type2CardViewHolder(
                                        binding,
                                        messageCallback
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the ID into its full resource name, so the exception message
            // identifies which view the layout lacks.
            val resourceName = itemView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
