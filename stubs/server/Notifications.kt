/*
 * Part of the API stand-in (see ApiServer): notifications (notification.remote.NotificationApi) and
 * their settings (notificationsettings.NotificationSettingsApi), over data/notifications.json and
 * data/notification-categories.json. A pull answers the push notifications that are not in a
 * category the user turned off (the app posts those it has not stored yet). The sticky list answers the sticky notifications whose ids are not among the comma-separated ids
 * already shown (all of them when none is given). The FCM token that the app posts is kept in the user's store, with the one it
 * replaces, and the topics that an install upgraded from the old app was subscribed to, which it posts
 * with its token once. The settings list every entry, each of type Category (what the app saves here) with
 * the user's toggle (on unless turned off), the Sound switch, which the app keeps on the phone, with none; a
 * save turns one category on or off for the user; a category that is not modifiable refuses it.
 * The notification centre's news list (app.cyvonia.NotificationNewsFeedApi, over
 * data/notification-center.json) answers the notified stories newest first, leaving out the
 * categories whose ids the app sends in idsoff, with the newest one's time as countOffset.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

object Notifications {
    fun pull(exchange: Exchange): Reply {
        val user = exchange.requireUser()
        val off = offCategories(user).mapNotNull { id -> categories(exchange).firstOrNull { it.id() == id }?.string("engName")?.lowercase() }
        return Reply.ok(buildJsonObject { put("data", JsonArray(list(exchange, "push").filter { it.string("contentCategory")?.lowercase() !in off })) })
    }

    fun sticky(exchange: Exchange): Reply {
        val shown = exchange.params["nId"].orEmpty().split(',').map { it.trim() }.toSet()
        return Reply.ok(buildJsonObject { put("data", JsonArray(list(exchange, "sticky").filter { it.string("ntid") !in shown })) })
    }

    fun newsList(exchange: Exchange): Reply {
        val off = exchange.query["idsoff"].orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }.toSet()
        val news = (exchange.state.data.cached(CENTER) as JsonArray).map { it as JsonObject }
            .filter { it.getValue("categoryId").jsonPrimitive.long !in off }
            .sortedByDescending { it.getValue("sentTime").jsonPrimitive.long }
        return Reply.ok(buildJsonObject {
            put("countOffset", news.maxOfOrNull { it.getValue("sentTime").jsonPrimitive.long } ?: 0L)
            put("notif", JsonArray(news))
        })
    }

    fun updateFcmToken(exchange: Exchange): Reply {
        val token = exchange.field("fcmToken") ?: return Reply.error(400, "fcmToken is required")
        val user = exchange.requireUser()
        user.store[FCM_TOKEN] = buildJsonObject {
            put("fcmToken", token)
            put("oldToken", exchange.field("oldToken"))
        }
        (exchange.body as? JsonObject)?.get("oldTopics")?.let { user.store[OLD_TOPICS] = it }
        return Reply.ok(buildJsonObject { put("status", "ok") })
    }

    fun prefs(exchange: Exchange): Reply {
        val off = offCategories(exchange.requireUser())
        val pages = (exchange.state.data.cached(CATEGORIES) as JsonArray).map { page ->
            page as JsonObject
            JsonObject(page + ("content" to JsonArray(page.list("content").map { category ->
                if (category.string("type") != "Category") category
                else JsonObject(category + ("toggleStatus" to JsonPrimitive(category.id() !in off)))
            })))
        }
        return Reply.ok(buildJsonObject { put("data", JsonArray(pages)) })
    }

    fun savePrefs(exchange: Exchange): Reply {
        val body = exchange.body as? JsonObject ?: return Reply.error(400, "body is required")
        val id = body["id"]?.jsonPrimitive?.longOrNull ?: return Reply.error(400, "id is required")
        val on = body["toggleStatus"]?.jsonPrimitive?.booleanOrNull ?: return Reply.error(400, "toggleStatus is required")
        val category = categories(exchange).firstOrNull { it.id() == id } ?: return Reply.error(404, "no category $id")
        if (category["modifiable"]?.jsonPrimitive?.boolean == false) return Reply.error(400, "category $id can't be changed")
        val user = exchange.requireUser()
        synchronized(user) {
            val off = offCategories(user).let { if (on) it - id else it + id }
            user.store[OFF] = JsonArray(off.sorted().map { JsonPrimitive(it) })
        }
        return Reply.ok(buildJsonObject { put("status", "ok") })
    }

    private fun offCategories(user: User): Set<Long> =
        (user.store[OFF] as? JsonArray).orEmpty().map { it.jsonPrimitive.long }.toSet()

    private fun categories(exchange: Exchange): List<JsonObject> =
        (exchange.state.data.cached(CATEGORIES) as JsonArray).flatMap { (it as JsonObject).list("content") }

    private fun list(exchange: Exchange, name: String): List<JsonObject> = (exchange.state.data.cached(FILE) as JsonObject).list(name)

    private fun JsonObject.list(name: String): List<JsonObject> = (getValue(name) as JsonArray).map { it as JsonObject }
    private fun JsonObject.id(): Long = getValue("id").jsonPrimitive.long
    private fun JsonObject.string(name: String): String? = (get(name) as? JsonPrimitive)?.content

    private const val FILE = "notifications.json"
    private const val CATEGORIES = "notification-categories.json"
    private const val CENTER = "notification-center.json"
    private const val FCM_TOKEN = "fcmToken"
    const val OLD_TOPICS = "oldTopics"
    private const val OFF = "notificationCategoriesOff"
}
