/*
 * Declares the callbacks a carousel adapter delegates to: inflating an item's view binding,
 * binding a CarouselItem to it, and reporting clicks and long clicks.
 */
package ui.listener

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.carousel2.CarouselItem

interface ItemAdapterListener {
    fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewBinding
    fun onBindViewHolder(binding: ViewBinding, item: CarouselItem, position: Int)
    fun onClick(position: Int, item: CarouselItem)
    fun onLongClick(position: Int, item: CarouselItem)
}
