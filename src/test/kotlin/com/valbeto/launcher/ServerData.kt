package com.valbeto.launcher

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import server.ApiServer
import server.DataFiles

/** The stand-in server's data file [name] from now on as [edit] makes it of its entries (the server serves each file as read once) */
fun ApiServer.editData(name: String, edit: (JsonArray) -> List<JsonElement>) {
    @Suppress("UNCHECKED_CAST")
    val files = DataFiles::class.java.getDeclaredField("cache").apply { isAccessible = true }.get(state.data) as MutableMap<String, JsonElement>
    files[name] = JsonArray(edit(state.data.cached(name).jsonArray))
}
