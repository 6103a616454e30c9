/*
 * The playback-speed sheet's component: it holds the app's core component, whose session props
 * (the player's speed and volume, one for the whole app) the sheet's view model reads and sets.
 */
package component

import app.di4.AppComponent

class VideoSpeedComponent(val coreComponent: AppComponent)
