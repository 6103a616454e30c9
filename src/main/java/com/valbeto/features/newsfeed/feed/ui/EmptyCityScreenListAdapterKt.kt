/*
 * Defines the diff rules for the city list: rows match by id, and a matched row is redrawn only
 * when the old and new CityData differ by equals.
 */
@file:JvmName("EmptyCityScreenListAdapterKt")

package com.valbeto.features.newsfeed.feed.ui

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.valbeto.libraries.cityselectioncommon.data.repository.CityData

val diffCallback: DiffUtil.ItemCallback<CityData> = object : DiffUtil.ItemCallback<CityData>() {

  override fun areItemsTheSame(oldItem: CityData, newItem: CityData): Boolean =
    oldItem.id == newItem.id

  @SuppressLint("DiffUtilEquals")
  override fun areContentsTheSame(
    oldItem: CityData,
    newItem: CityData
  ): Boolean = oldItem == newItem
}
