/*
 * Holds a flag for whether the animation has already run; it is a var, so it can be changed in
 * place.
 */
package com.valbeto.features.newsfeed.feed.ui.models

data class ShareNudgeState(var isAnimationPerformed: Boolean)
