/*
 * Binds one payment method row and reports taps on it. A click anywhere on the row dispatches
 * ItemClickMessage, which the adapter's handleMessage turns into a selection. bind sets the method
 * name and an icon and sample image chosen by methodType. It also configures the recurring-payment
 * checkbox from displayText, recurring and recurringEnabled.
 */
package app.subscription.paymentoptions

import android.view.View
import app.binding3.PaymentOptionBinding
import app.paging.adapter.AdapterMessage
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import com.bhaskar.divyamarathi.R
import com.valbeto.features.subscription.data.repository.PaymentMethodData

internal class PaymentMethodViewHolder(
    val binding: PaymentOptionBinding,
    messageCallback: MessageCallback
) : MessageViewHolder<PaymentMethodData>(binding.root, messageCallback) {

    private val defaultButtonDrawable = binding.textSubtext.buttonDrawable

    init {
        // Set once when the holder is created, so the listener stays in place across rebinds to
        // different items.
        itemView.setOnClickListener { sendMessage(ItemClickMessage) }
    }

    /**
     * Carries no payload; the adapter's handleMessage matches on this single object.
     */
    object ItemClickMessage : AdapterMessage<Unit>

    override fun bind(data: PaymentMethodData) {
        binding.textViewPaymentOption.text = data.methodName
        val recurringCheckbox = binding.textSubtext
        val recurringType = data.recurring
        /**
         * The checkbox appears only when displayText is non-null and recurring is "COMPULSORY" or
         * "OPTIONAL"; every other combination hides it.
         */
        if (data.displayText != null){
            recurringCheckbox.text = data.displayText
            when (recurringType) {
                //Logic for handling compullsory auto pay case
                "COMPULSORY" -> {
                    recurringCheckbox.visibility = View.VISIBLE
                    // Removing the button drawable leaves only the text, so compulsory auto-pay
                    // shows as a label the user cannot toggle.
                    recurringCheckbox.buttonDrawable = null
                    recurringCheckbox.isClickable = false
                }
                //Logic for handling optional auto pay case
                "OPTIONAL" -> {
                    recurringCheckbox.visibility = View.VISIBLE
                    recurringCheckbox.buttonDrawable = defaultButtonDrawable
                    recurringCheckbox.isClickable = true
                }
                else -> {
                    recurringCheckbox.visibility = View.GONE
                    recurringCheckbox.isClickable = false
                }
            }
        }else {
            //Logic for handling option with not recurring
            recurringCheckbox.visibility = View.GONE
            recurringCheckbox.isClickable = false
        }
        /**
         * Any method type outside the four listed falls back to the card icon.
         */
        binding.imageViewPaymentOption.setImageDrawable(
            binding.root.context.getDrawable(
                when (data.methodType) {
                    "UPI" -> R.drawable.ic_upi_outline
                    "CARD" -> R.drawable.ic_card_outline
                    "NETBANKING" -> R.drawable.ic_banking_outline
                    "WALLET" -> R.drawable.ic_wallet_outline
                    else -> R.drawable.ic_card_outline
                }
            )
        )
        /**
         * Only "UPI" rows show the sample image; every other type hides it.
         */
        val isShowSample = data.methodType == "UPI"
        if (isShowSample){
            binding.imageViewPaymentOptionSamples.visibility = View.VISIBLE
        }else{
            binding.imageViewPaymentOptionSamples.visibility = View.GONE
        }
        /**
         * The item's recurringEnabled is applied even when the checkbox is hidden.
         */
        recurringCheckbox.setOnCheckedChangeListener(null)
        recurringCheckbox.isChecked = data.recurringEnabled
        /**
         * A CompoundButton keeps only one checked-change listener, so this one, built from the
         * current item, replaces any listener set by an earlier bind.
         */
        recurringCheckbox.setOnCheckedChangeListener(PaymentMethodCheckListener(data))
    }

    companion object
}
