/*
 * Part of the API stand-in (see ApiServer): the subscription endpoints of app.subscription.api.SubscriptionApi
 * and subscription.data.SubscriptionApi. Each user has a subscription status (none paid: INACTIVE and
 * FREE) and the orders they created. Payments are not rebuilt here: no gateway can settle an order, so
 * the payment handler answers every order as failed and the status stays unpaid.
 */
package server

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

object Subscriptions {
    private const val STATUS = "subscription"
    private const val ORDERS = "subscriptionOrders"

    fun status(exchange: Exchange): Reply = Reply.ok(buildJsonObject {
        val user = exchange.requireUser()
        put("subsData", JsonObject(status(user) + ("pt" to JsonPrimitive(user.payToken))))
        // The intro offer the e-paper's subscription intro screens show (header and their CTA texts)
        put("subsIntroConfig", exchange.state.data.cached(INTRO))
        // What the e-paper's expiry screen shows a reader whose trial or plan has ended
        put("expiryInfoConfig", exchange.state.data.cached(EXPIRY))
    })

    fun offers(exchange: Exchange): Reply = Reply.ok(exchange.state.data.cached(OFFERS))

    /** An order for a plan of the offers (or the e-paper trial), kept as CREATED until its payment is reported */
    fun createOrder(exchange: Exchange): Reply {
        val user = exchange.requireUser()
        val body = exchange.body as? JsonObject ?: return Reply.error(400, "Order request missing")
        val type = exchange.field("subscriptionType") ?: return Reply.error(400, "subscriptionType missing")
        val planId = (body["planId"] as? JsonPrimitive)?.longOrNull
        val plan = exchange.state.data.cached(OFFERS).jsonObject["plans"]!!.jsonArray
            .map { it.jsonObject }.firstOrNull { it["planId"]?.jsonPrimitive?.longOrNull == planId }
        if (type != "TRIAL" && plan == null) {
            return Reply.ok(buildJsonObject { put("success", false); put("message", "No such plan"); put("errorCode", "PLAN") })
        }
        val orderId = "order_" + UUID.randomUUID().toString().replace("-", "").take(14)
        val amount = plan?.get("finalPrice")?.jsonPrimitive?.content ?: "0"
        val order = buildJsonObject {
            put("subscriptionType", type)
            put("orderId", orderId)
            put("status", "CREATED")
            put("amount", amount)
            put("orderDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")))
            put("validity", plan?.get("durationText")?.jsonPrimitive?.content ?: "")
        }
        synchronized(user) { user.store[ORDERS] = JsonArray(orders(user) + order) }
        return Reply.ok(buildJsonObject {
            put("success", true)
            put("message", "Order created")
            put("orderId", orderId)
            put("pgPayload", buildJsonObject {
                put("order_id", orderId)
                put("amount", amount)
                put("currency", "INR")
                exchange.field("method")?.let { put("method", it) }
            })
        })
    }

    /** The gateway's report on an order's payment: as no payment settles here, the order fails and the status stays unpaid */
    fun paymentHandler(exchange: Exchange): Reply {
        val user = exchange.requireUser()
        val orderId = exchange.field("orderId") ?: return Reply.error(400, "orderId missing")
        val order = orders(user).firstOrNull { it["orderId"]?.jsonPrimitive?.content == orderId }
            ?: return Reply.error(404, "No order $orderId")
        val failed = JsonObject(order + ("status" to JsonPrimitive("FAILED")))
        synchronized(user) {
            user.store[ORDERS] = JsonArray(orders(user).map { if (it["orderId"] == order["orderId"]) failed else it })
        }
        return Reply.ok(buildJsonObject {
            put("paymentStatus", "FAILED")
            put("failureResponse", buildJsonObject {
                put("header", "Payment failed")
                put("subHeader", "The payment could not be completed. No money was taken.")
                put("orderDate", order["orderDate"]!!)
                put("noAttempt", (exchange.body as JsonObject)["successRequest"] == null)
                put("transactionId", orderId)
                put("displayAmount", "₹" + order["amount"]!!.jsonPrimitive.content)
                put("cta", buildJsonArray {
                    add(buildJsonObject { put("text", "Try again"); put("type", "RETRY") })
                    add(buildJsonObject { put("text", "Contact us"); put("type", "FEEDBACK") })
                })
            })
        })
    }

    fun orders(exchange: Exchange): Reply =
        Reply.ok(buildJsonObject { put("orders", JsonArray(orders(exchange.requireUser()).reversed())) })

    fun cancelData(exchange: Exchange): Reply = Reply.ok(exchange.state.data.cached(CANCEL))

    /** Stops the renewal of an active subscription; with none active there is nothing to cancel */
    fun cancel(exchange: Exchange): Reply {
        val user = exchange.requireUser()
        val current = status(user)
        if (current["subscriptionStatus"]?.jsonPrimitive?.content != "ACTIVE") {
            return Reply.ok(buildJsonObject {
                put("success", false)
                put("message", "No active subscription to cancel")
                put("cta", JsonArray(emptyList()))
            })
        }
        val cancelled = JsonObject(current + mapOf("renewEnabled" to JsonPrimitive(false), "autopay" to JsonPrimitive(false)))
        user.store[STATUS] = cancelled
        return Reply.ok(buildJsonObject {
            put("success", true)
            put("message", "Subscription cancelled")
            put("header", "Your subscription will not renew")
            put("detailHeader", "Premium stays until ${current["expiryDate"]?.jsonPrimitive?.content ?: "the end of the period"}")
            put("cta", buildJsonArray { add(buildJsonObject { put("text", "Done"); put("type", "DONE") }) })
            put("ss", buildJsonObject { put("subsData", cancelled) })
        })
    }

    /** Whether the user's stored subscription is active */
    fun isMember(user: User): Boolean = status(user)["subscriptionStatus"]?.jsonPrimitive?.content == "ACTIVE"

    private fun status(user: User): JsonObject = user.store[STATUS] as? JsonObject ?: buildJsonObject {
        put("subscriptionStatus", "INACTIVE")
        put("subscriptionType", "NEW")
        put("renewEnabled", false)
        put("autopay", false)
    }

    private fun orders(user: User): List<JsonObject> =
        (user.store[ORDERS] as? JsonArray)?.map { it.jsonObject }.orEmpty()

    private const val OFFERS = "subscription-offers.json"
    private const val CANCEL = "subscription-cancel.json"
    private const val INTRO = "subscription-intro.json"
    private const val EXPIRY = "subscription-expiry.json"
}
