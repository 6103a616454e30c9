/*
 * Gives the markup renderer the title view's text size and line spacing from the fragment's
 * current binding, and ignores hyperlink markups.
 */
package com.valbeto.podcast.ui

import com.valbeto.libraries.markupprocessor.markup.models.HyperlinkMarkup

import app.markup.render.TextProperties

class PodcastMarkupCallbacks(val fragment: PodcastFullFragment) : TextProperties {

    override fun setHyperlink(markup: HyperlinkMarkup) { }


    /**
     * These reads throw when the fragment currently has no view.
     */
    override fun getMaxWidth(): Float {
        return fragment.binding.textItemTitle.lineSpacingExtra
    }

    override fun getTextSize(): Float {
        return fragment.binding.textItemTitle.textSize
    }
}
