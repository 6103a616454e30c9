/*
 * Declares the callbacks a carousel adapter delegates to: inflating an item's view binding,
 * binding a CarouselItem to it, and reporting clicks and long clicks.
 */
package ui.listener


interface ItemAdapterListener : org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
