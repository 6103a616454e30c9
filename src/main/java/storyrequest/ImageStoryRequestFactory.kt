/*
 * The image story screens' module: the screen info that their component hands to the view models'
 * telemetry, and the owner of the image story API that the component creates.
 */
package storyrequest

import app.ui.base.ScreenInfo

class ImageStoryRequestFactory(screenName: ScreenInfo) {
    @JvmField
    val screenInfo: ScreenInfo = screenName
}
