/*
 * Part of the API stand-in (see ApiServer): the list of apps whose installation the app checks
 * (applist.AppListApi), from the data file applist.json.
 */
package server

object AppLists {
    fun list(exchange: Exchange): Reply = Reply.ok(exchange.state.data.cached(FILE))

    private const val FILE = "applist.json"
}
