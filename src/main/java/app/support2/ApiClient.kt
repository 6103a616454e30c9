/*
 * Holds a Retrofit service for a data source that casts it to its API type.
 */
package app.support2

open class ApiClient(val service: Any)
