/*
 * Part of the API stand-in (see ApiServer): the rashi (horoscope sign) list of the feed's rashi tab
 * (ralmeto.RalmetoApi), from the data file rashi.json: the page's heading and the signs in order.
 */
package server

object Rashis {
    fun list(exchange: Exchange): Reply = Reply.ok(exchange.state.data.cached(FILE))

    private const val FILE = "rashi.json"
}
