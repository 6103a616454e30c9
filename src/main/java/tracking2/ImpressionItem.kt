/*
 * Base type of one item whose on-screen impression is recorded: the view trackers collect these and
 * the impression processor sorts them by their concrete kind.
 */
package tracking2

abstract class ImpressionItem
