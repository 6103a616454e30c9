/*
 * Binds one OrderData to an order list row, showing the formatted order id, a reformatted order
 * date, the amount, validity and status. The date and amount views are hidden when there is
 * nothing to show. The status label gets a tinted background and a text color picked by its status
 * string.
 */
package app.orders.ui

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.binding3.ItemOrdersBinding
import app.paging.adapter.MessageViewHolder
import com.bhaskar.divyamarathi.R
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import subscription.payment.OrderData

class OrderViewHolder(private val binding: ItemOrdersBinding) : MessageViewHolder<OrderData>(binding.root) {

    private val defaultStatusBackground = binding.textOrderStatus.background
    private val defaultStatusTextColors = binding.textOrderStatus.textColors

    override fun bind(data: OrderData) = with(data) {

        // The formatted string shadows the OrderData orderId field for the rest of bind.
        val orderId = itemView.context.resources.getString(R.string.order_id, orderId)
        binding.textOrderId.text = orderId

        val date = orderDate
        var formattedDate: String? = null
        // Output uses a 12-hour clock, so 14:30 appears as 02:30 PM; Locale.ENGLISH keeps the
        // AM/PM marker fixed.
        val inFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        val outFormat = SimpleDateFormat("dd-MM-yyyy, hh:mm a", Locale.ENGLISH)

        try {

            val inDate = inFormat.parse(date)
            formattedDate = inDate?.let { outFormat.format(it) }

        } catch (e: ParseException) {
            // A date that does not match the input pattern is only logged, and only when a logger
            // is registered; formattedDate stays null.
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "Date parse exception $e")
            }
        }

        if (formattedDate != null) {
            binding.textOrderDate.visibility = View.VISIBLE
            binding.textOrderDate.text = formattedDate
        } else binding.textOrderDate.visibility = View.GONE

        val amount = data.amount
        if (amount != null) {
            binding.textOrderAmount.visibility = View.VISIBLE
            binding.textOrderAmount.text = amount
        } else {
            binding.textOrderAmount.visibility = View.GONE
        }

        binding.textSubscriptionValidity.text = validity

        val orderStatus = data.status
        binding.textOrderStatus.text = orderStatus

        // Only Success, Pending and Failed map to colors; any other status restores the layout's
        // original background and text color.
        val backgroundColor = when (orderStatus) {
            "Success" -> R.color.color_success_12
            "Pending" -> R.color.color_process_12
            "Failed" -> R.color.color_failed_12
            else -> null
        }

        if (backgroundColor != null) {
            // mutate() gives this view its own drawable state, so tinting it does not recolor
            // other views that share the same resource; requireNotNull throws if the drawable
            // cannot be loaded.
            val background = requireNotNull(AppCompatResources.getDrawable(itemView.context, R.drawable.orders_background)).mutate()
            background.let {
                val myColor = ContextCompat.getColor(itemView.context, backgroundColor)
                DrawableCompat.setTint(it, myColor)
                binding.textOrderStatus.background = it
            }
        } else {
            binding.textOrderStatus.background = defaultStatusBackground
        }

        val textColor = when (orderStatus) {
            "Success" -> R.color.color_order_success
            "Pending" -> R.color.color_order_process
            "Failed" -> R.color.color_order_failed
            else -> null
        }

        if (textColor != null) {
            binding.textOrderStatus.setTextColor(ContextCompat.getColor(itemView.context, textColor))
        } else {
            binding.textOrderStatus.setTextColor(defaultStatusTextColors)
        }
    }

    companion object {

        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): MessageViewHolder<OrderData> {
            return OrderViewHolder(ItemOrdersBinding.inflate(layoutInflater, parent, false))
        }
    }
}
