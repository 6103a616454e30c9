/*
 * Wraps a LinearLayout in the shared Holders.LayoutHolderBase holder type.
 */
package app.decor

import android.widget.LinearLayout
import holders.Holders

class LayoutHolder(layout: LinearLayout) : Holders.LayoutHolderBase(layout)
