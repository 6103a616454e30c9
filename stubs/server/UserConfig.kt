/*
 * Part of the API stand-in (see ApiServer): the remote user config (tweaks, headers and flags) from
 * the data file user-config.json. The plain endpoint answers from the copy read once for the run,
 * the uncached one reads the file afresh.
 */
package server

object UserConfig {
    fun config(exchange: Exchange): Reply = Reply.ok(exchange.state.data.cached(FILE))

    fun uncachedConfig(exchange: Exchange): Reply = Reply.ok(exchange.state.data.read(FILE))

    private const val FILE = "user-config.json"
}
