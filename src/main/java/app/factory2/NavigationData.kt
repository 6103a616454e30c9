/*
 * Describes one navigation request: target URI plus back-stack and presentation flags.
 */
package app.factory2

import android.net.Uri

data class NavigationData(
    val uri:Uri,
    val clearNav:Boolean,
    val popUpToId:Int?,
    val singleTop:Boolean,
    val isPodcastMiniPlayer:Boolean
)
