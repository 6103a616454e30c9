/*
 * Stand-in for the image carousel library's item listener (org.imaginativeworld.whynotimagecarousel,
 * not in the registry). Items are the app's own copy of the library's model, app.carousel2.CarouselItem.
 */
package org.imaginativeworld.whynotimagecarousel.listener

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.carousel2.CarouselItem

interface CarouselListener {
    /** A null binding makes the carousel use its own item view. */
    fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ViewBinding? = null

    fun onBindViewHolder(binding: ViewBinding, item: CarouselItem, position: Int) {}

    fun onClick(position: Int, carouselItem: CarouselItem) {}

    fun onLongClick(position: Int, carouselItem: CarouselItem) {}
}
