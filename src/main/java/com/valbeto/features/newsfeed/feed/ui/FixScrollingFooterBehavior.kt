/*
 * Sets a scrolling view's bottom padding to the app bar's remaining scroll range, so content at
 * the bottom stays reachable while the bar is partly shown. The first dependency change stores the
 * child and then attaches an offset listener to the AppBarLayout.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.properties.Delegates

class FixScrollingFooterBehavior : AppBarLayout.ScrollingViewBehavior {

  private lateinit var child: View

  /**
   * The offset runs from 0 (expanded) to minus totalScrollRange; with a range of 200 and an offset
   * of -50, the padding becomes 150.
   */
  private val onOffsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
    val bottomOffset = appBarLayout.totalScrollRange + offset
    if (bottomOffset != child.paddingBottom) {
      child.setPadding(child.paddingLeft, child.paddingTop, child.paddingRight, bottomOffset)
    }
  }

  private var appBarLayout: AppBarLayout? by Delegates.observable(
    initialValue = null,
    onChange = { _, oldAppBar, newAppBar ->
      oldAppBar?.run {
        onOffsetChangedListener.let { removeOnOffsetChangedListener(it) }
      }
      newAppBar?.run {
        onOffsetChangedListener.onOffsetChanged(newAppBar, newAppBar.top)
        addOnOffsetChangedListener(onOffsetChangedListener)
      }
    }
  )

  constructor() : super()

  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

  override fun onDependentViewChanged(
    parent: CoordinatorLayout,
    child: View,
    dependency: View
  ): Boolean {
    // child must be set before appBarLayout, because that assignment runs the listener right away,
    // and the listener reads child.
    this.child = child
    if (appBarLayout == null) appBarLayout = dependency as AppBarLayout
    return super.onDependentViewChanged(parent, child, dependency)
  }
}
