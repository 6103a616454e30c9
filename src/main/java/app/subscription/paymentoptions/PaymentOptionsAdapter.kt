/*
 * Shows the list of payment methods, picking one of two row layouts per item and turning row
 * clicks into selections. getViewType maps each item's methodType to a view type, and onCreateVH
 * builds the matching binding and view holder. Clicks that a PaymentMethodViewHolder dispatches
 * come back through handleMessage, which passes the item to the PaymentOptionListener. The same
 * listener also serves the RetryItem footer, whose action calls onDismiss.
 */
package app.subscription.paymentoptions

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding3.PaymentOptionBinding
import app.binding3.TextBinding
import app.network.result.NetworkState
import app.paging.adapter.AdapterMessage
import app.paging.adapter.FooterListAdapter
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.paging.adapter.RetryItem
import com.bhaskar.divyamarathi.R
import com.valbeto.features.subscription.data.repository.PaymentMethodData
import com.google.android.material.card.MaterialCardView

class PaymentOptionsAdapter(
    private val listener: PaymentOptionListener
) : FooterListAdapter<PaymentMethodData, NetworkState>(
    diffCallback = PaymentMethodDiffCallbacks.ITEM_CALLBACK,
    baseRecyclerViewFooter = RetryItem {
       /**
        * Tapping the footer only notifies the listener; this lambda does nothing else.
        */
       listener.onDismiss()
    }
) {

    override fun onCreateVH(
        parent: ViewGroup, viewType: Int,
        messageCallback: MessageCallback
    ): MessageViewHolder<*> {
        if (viewType == VIEW_TYPE_PAYMENT_OPTIONS) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_payment_option, parent, false
            )
            // Looks up each required child view; the id of the first missing one is reported
            var missingId = R.id.image_view_more
            // missingId is set to each id just before that id is looked up, so when a lookup
            // returns null, the id it still holds is the one reported. image_view_more is checked
            // for presence but is not kept in the binding.
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.image_view_more) != null) {
                missingId = R.id.image_view_payment_option
                val imageViewPaymentOption =
                    ViewBindings.findChildViewById<ImageView>(view, R.id.image_view_payment_option)
                if (imageViewPaymentOption != null) {
                    missingId = R.id.image_view_payment_option_samples
                    val imageViewPaymentOptionSamples =
                        ViewBindings.findChildViewById<ImageView>(view, R.id.image_view_payment_option_samples)
                    if (imageViewPaymentOptionSamples != null) {
                        missingId = R.id.text_subtext
                        val textSubtext = ViewBindings.findChildViewById<CheckBox>(view, R.id.text_subtext)
                        if (textSubtext != null) {
                            missingId = R.id.text_view_payment_option
                            val textViewPaymentOption =
                                ViewBindings.findChildViewById<TextView>(view, R.id.text_view_payment_option)
                            if (textViewPaymentOption != null) {
                                // The root is cast to MaterialCardView, so the layout's top
                                // element must be of that type.
                                val binding = PaymentOptionBinding(
                                    view as MaterialCardView,
                                    imageViewPaymentOption,
                                    imageViewPaymentOptionSamples,
                                    textSubtext,
                                    textViewPaymentOption
                                )
                                return PaymentMethodViewHolder(binding, messageCallback)
                            }
                        }
                    }
                }
            }
            // Reached only when a required child is absent; the message carries the resource name
            // rather than the raw id number.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // Every view type other than VIEW_TYPE_PAYMENT_OPTIONS gets this single-TextView layout,
        // and its root is cast to TextView.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_other_option, parent, false
        ) ?: throw NullPointerException("rootView")
        val binding = TextBinding(view as TextView)
        return OtherOptionViewHolder(binding, messageCallback)
    }

    override fun <R> handleMessage(
        position: Int,
        dataItem: PaymentMethodData,
        message: AdapterMessage<R>
    ): R {
        // Only ItemClickMessage is acted on; any other message type is silently ignored.
        when (message) {
            is PaymentMethodViewHolder.ItemClickMessage -> {
                listener.onPaymentOptionSelected(dataItem)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return Unit as R
    }

    // Example: methodType "WALLET" gives 1000 and a PaymentMethodViewHolder. Any value outside the
    // four listed, including one that differs only in letter case, gives 1001 and an
    // OtherOptionViewHolder.
    override fun getViewType(position: Int): Int {
        val paymentOption = getItem(position)
        return when (paymentOption.methodType) {
            "UPI",
            "CARD",
            "NETBANKING",
            "WALLET" -> VIEW_TYPE_PAYMENT_OPTIONS
            else -> VIEW_TYPE_OTHER_PAYMENT_OPTIONS
        }
    }

    // onPaymentOptionSelected receives the clicked item from handleMessage, and onDismiss is
    // called by the footer item's action.
    interface PaymentOptionListener {
        fun onPaymentOptionSelected(dataItem: PaymentMethodData)
        fun onDismiss()
    }

    private companion object {
        /**
         * These are distinct view-type ids: getViewType returns one of them, and onCreateVH
         * branches on the first.
         */
        const val VIEW_TYPE_PAYMENT_OPTIONS = 1000
        const val VIEW_TYPE_OTHER_PAYMENT_OPTIONS = 1001
    }
}
