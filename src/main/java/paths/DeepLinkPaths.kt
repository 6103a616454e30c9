/*
 * Maps the last path segment of a path-style link (such as .../open/newsfeed-category?...) to the
 * base URI of the external deep-link model it names; the table is DeepLinkRoutes'.
 */
package paths

import app.deeplink.resolver.DeepLinkRoutes

object DeepLinkPaths {
    val uriByPath: Map<String, String> = DeepLinkRoutes.routes
}
