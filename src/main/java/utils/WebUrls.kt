/*
 * Joins a scheme, a host and a path (with its query) into a web page's address.
 */
package utils

object WebUrls {
    fun build(scheme: String, host: String, path: String): String = "$scheme://$host$path"
}
