/*
 * Holds rows for payment methods outside the four main types. bind leaves the TextView as
 * inflated, and no click listener is set here, so these rows dispatch no ItemClickMessage of their
 * own.
 */
package app.subscription.paymentoptions

import app.binding3.TextBinding
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import com.valbeto.features.subscription.data.repository.PaymentMethodData

internal class OtherOptionViewHolder (
    val binding: TextBinding,
    messageCallback: MessageCallback
) : MessageViewHolder<PaymentMethodData>(binding.root, messageCallback) {

    override fun bind(data: PaymentMethodData) {

    }

    companion object
}
