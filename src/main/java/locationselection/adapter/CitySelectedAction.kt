/*
 * The city list's row click: the adapter position of the tapped row.
 */
package locationselection.adapter

typealias CitySelectedAction = (Int) -> Unit
