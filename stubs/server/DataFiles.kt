/*
 * Part of the API stand-in (see ApiServer): the JSON data files it ships, read from its data folder.
 * read() reads a file afresh on each call; cached() reads it once for the run.
 */
package server

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonElement

class DataFiles(private val dir: File) {
    private val cache = ConcurrentHashMap<String, JsonElement>()

    fun read(name: String): JsonElement = Json.parse(File(dir, name).readText())

    fun cached(name: String): JsonElement = cache.getOrPut(name) { read(name) }
}
