/*
 * The media-preview subscription nudge's component holds only the screen's ScreenInfo, which is
 * what ScreenInfoHolder holds: NudgeModuleProvider builds the nudge's tracker from it.
 */
package app.categorygrid

typealias DaggerMediaPreviewSubscriptionNudgeComponent = screen.info.ScreenInfoHolder
