/*
 * Part of the API stand-in (see ApiServer): matches a request to one route by method and path,
 * fills the path's {name} parameters, checks the access token (the "at" header) for the routes that
 * need one, and runs the route's handler. No route for the path gives 404, none for the method 405,
 * and a missing, unknown or expired token 401.
 */
package server

class Route(
    val method: String,
    val pattern: String,
    val needsToken: Boolean = true,
    val handler: (Exchange) -> Reply,
) {
    private val parts = pattern.trim('/').split('/')

    /** The path's parameters when it fits the pattern, else null */
    fun match(path: String): Map<String, String>? {
        val given = path.trim('/').split('/')
        if (given.size != parts.size) return null
        val params = HashMap<String, String>()
        for ((part, value) in parts.zip(given)) {
            when {
                part.startsWith("{") && part.endsWith("}") -> params[part.substring(1, part.length - 1)] = value
                part != value -> return null
            }
        }
        return params
    }
}

class Router(private val routes: List<Route>) {
    fun dispatch(exchange: Exchange): Reply {
        val fitting = routes.mapNotNull { route -> route.match(exchange.path)?.let { route to it } }
        if (fitting.isEmpty()) return Reply.error(404, "No endpoint ${exchange.path}")
        val (route, params) = fitting.firstOrNull { it.first.method == exchange.method }
            ?: return Reply.error(405, "${exchange.method} not allowed on ${exchange.path}")
        exchange.params = params
        if (route.needsToken) {
            exchange.user = exchange.state.userForAccessToken(exchange.header("at"))
                ?: return Reply.error(401, "Access token missing, unknown or expired")
        }
        return route.handler(exchange)
    }
}
