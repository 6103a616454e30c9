/*
 * A message that a view holder sends to its adapter through MessageCallback; R is the type of the
 * adapter's reply (Unit where none is wanted). Each message is an object or a data class that
 * implements it.
 */
package app.paging.adapter

interface AdapterMessage<R>
