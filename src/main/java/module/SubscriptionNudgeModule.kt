/*
 * The video-feed subscription nudge's module holds only the screen's ScreenInfo, which is what
 * ScreenInfoHolder holds: the nudge's tracker is built from it.
 */
package module

typealias SubscriptionNudgeModule = screen.info.ScreenInfoHolder
