/*
 * Text view that reports its visibility to a listener both when the listener is set and after
 * every setVisibility call, so observers stay in step with the view's current state.
 */
package com.valbeto.libraries.video.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView

class VisibilityObservableTextView(context: Context, attrs: AttributeSet?) :
    MaterialTextView(context, attrs, android.R.attr.textViewStyle) {
    var visibilityChangeListener: ((Int) -> Unit)? = null
        set(value) {
            field = value
            visibilityChangeListener?.invoke(visibility)
        }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        visibilityChangeListener?.invoke(visibility)
    }
}
