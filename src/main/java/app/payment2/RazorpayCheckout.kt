/*
 * Starts Razorpay checkout for an order. Creating an instance preloads checkout using the
 * application context, while openCheckout needs no instance: it parses the order JSON string and
 * opens checkout on the given activity, reporting failure by toast and to the exception logger.
 */
package app.payment2

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.core.logging.ExceptionLogger
import com.razorpay.Checkout
import org.json.JSONObject

class RazorpayCheckout(
    context: Context
) {

    init {
        Checkout.preload(context.applicationContext)
    }

    companion object {
        @Volatile
        @JvmField
        var instance: RazorpayCheckout? = null

        @JvmStatic
        fun openCheckout(activity: FragmentActivity, jsonOrder: String) {

            try {
                val rzpPaymentActivity = Checkout()
                rzpPaymentActivity.open(
                    activity,
                    JSONObject(jsonOrder)
                )
            } catch (ex: Exception) {
                Toast.makeText(activity, "Error in payment: " + ex.message, Toast.LENGTH_LONG)
                    .show()
                ExceptionLogger.logNormal(
                    "subscription_payment_exception",
                    "Razorpay payment init error : $ex",
                    ex
                )
            }
        }

    }
}
