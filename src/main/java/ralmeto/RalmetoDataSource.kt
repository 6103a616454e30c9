/*
 * Holds the RalmetoApi it is given, which the rashi list's network-bound resource calls.
 */
package ralmeto

class RalmetoDataSource(val ralmetoApi: RalmetoApi)
