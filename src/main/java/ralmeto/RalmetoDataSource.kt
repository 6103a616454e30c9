/*
 * Holds the RalmetoApi it is given; the class declares no members.
 */
package ralmeto

class RalmetoDataSource(private val ralmetoApi: RalmetoApi)
