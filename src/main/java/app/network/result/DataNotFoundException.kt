/*
 * Exception whose message defaults to a database not-found text when none is given.
 */
package app.network.result

class DataNotFoundException(message: String = "Data not found in the database") : Exception(message)
