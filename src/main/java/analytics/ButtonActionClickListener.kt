/*
 * The helper that MainActivity holds for its lifetime; nothing is called on it.
 */
package analytics

class ButtonActionClickListener
