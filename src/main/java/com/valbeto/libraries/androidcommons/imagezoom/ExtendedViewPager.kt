/*
 * The pager that the e-paper page viewer's layout (fragment_epaper_detail) holds its pages in; its
 * callers use it as a plain ViewPager.
 */
package com.valbeto.libraries.androidcommons.imagezoom

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class ExtendedViewPager(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs)
