/*
 * Declares a single count() method returning an Int, with no implementation.
 */
package app.counting

interface ItemCounter { fun count(): Int }
