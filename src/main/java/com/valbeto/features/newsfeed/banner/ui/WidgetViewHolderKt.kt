/*
 * Maps a WidgetTab to tab grid data and marks it selected only when its id equals selectedID.
 */
@file:JvmName("WidgetViewHolderKt")

package com.valbeto.features.newsfeed.banner.ui

import com.valbeto.libraries.widget.widgettypes.WidgetTab
import app.tabs.TabData

fun WidgetTab.toTabData(selectedID: String): TabData<WidgetTab> =
  TabData(
    data = this,
    id = id,
    title = title,
    isSelected = id == selectedID,
  )
