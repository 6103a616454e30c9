/*
 * Tells DiffUtil how to match payment method rows across list updates: identity is decided by
 * displayText and content by equals.
 */
package app.subscription.paymentoptions

import androidx.recyclerview.widget.DiffUtil
import com.valbeto.features.subscription.data.repository.PaymentMethodData

internal object PaymentMethodDiffCallbacks {
    val ITEM_CALLBACK = object : DiffUtil.ItemCallback<PaymentMethodData>() {
        // Two items whose displayText is null on both sides count as the same item, because
        // Kotlin's == treats two nulls as equal.
        override fun areItemsTheSame(
            oldItem: PaymentMethodData,
            newItem: PaymentMethodData
        ): Boolean {
            // Items are identified by their displayText
            return oldItem.displayText == newItem.displayText
        }

        override fun areContentsTheSame(
            oldItem: PaymentMethodData,
            newItem: PaymentMethodData
        ): Boolean {
            // Any difference that equals reports makes the row rebind in place.
            return oldItem == newItem
        }
    }
}
