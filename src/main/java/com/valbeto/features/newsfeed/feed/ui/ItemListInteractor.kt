/*
 * Gives read access to a list's size and its items by position.
 */
package com.valbeto.features.newsfeed.feed.ui

interface ItemListInteractor<T> {
  fun getItemCount(): Int
  fun getItem(position: Int): T
}
