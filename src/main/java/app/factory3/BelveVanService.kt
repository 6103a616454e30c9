/*
 * Wraps a BelveVanApi instance and declares no methods of its own.
 */
package app.factory3

class BelveVanService(private val belveVanApi: BelveVanApi)
