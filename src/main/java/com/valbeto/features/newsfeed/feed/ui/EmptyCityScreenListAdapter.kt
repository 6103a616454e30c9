/*
 * Shows a list of cities whose rows report taps as a position plus its CityData, with a retry
 * footer handled by FooterListAdapter and list updates driven by the shared diffCallback. Each row
 * view is inflated and bound by hand, and every position maps to the single city row type.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.valbeto.features.newsfeed.R
import com.valbeto.libraries.cityselectioncommon.data.repository.CityData
import com.google.android.material.textview.MaterialTextView
import databinding.CityItemBinding
import app.network.result.NetworkState
import app.paging.adapter.FooterListAdapter
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.paging.adapter.RetryItem

class EmptyCityScreenListAdapter(
  onItemClickListener: (position: Int, cityData: CityData) -> Unit,
  retryCallback: () -> Unit,
) : FooterListAdapter<CityData, NetworkState>(diffCallback, RetryItem(retryCallback)) {

  /**
   * Turns a row's position into its item before calling the caller's handler; NO_POSITION is
   * skipped, so taps on rows that are being removed or not yet laid out do nothing.
   */
  private val onItemClickListener: (Int) -> Unit = { position ->
    if (position != RecyclerView.NO_POSITION) {
      val city = getItem(position)
      onItemClickListener(position, city)
    }
  }

  override fun onCreateVH(
    parent: ViewGroup,
    viewType: Int,
    messageCallback: MessageCallback
  ): MessageViewHolder<*> {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_empty_city, parent, false)
    // If the layout has no city_name view, this throws with that view's resource name.
    val cityName = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.city_name)
      ?: throw NullPointerException(
        "Missing required view with ID: " + view.resources.getResourceName(R.id.city_name)
      )
    // The inflated layout's root must be a FrameLayout or this cast throws.
    val binding = CityItemBinding(view as FrameLayout, cityName)
    return when (viewType) {
      ITEM_VIEW_CITY -> CityViewHolder(binding, onItemClickListener)

      else -> throw IllegalArgumentException()
    }
  }

  override fun getViewType(position: Int): Int = ITEM_VIEW_CITY
  companion object {
    const val ITEM_VIEW_CITY = 1
  }
}
