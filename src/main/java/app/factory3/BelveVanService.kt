/*
 * Wraps a BelveVanApi instance and declares no methods of its own.
 */
package app.factory3

class BelveVanService(val belveVanApi: BelveVanApi)
