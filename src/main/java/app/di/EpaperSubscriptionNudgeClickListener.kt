/*
 * What the e-paper list's subscription nudge reports its tap to: the screen's EventTracker.
 */
package app.di

typealias EpaperSubscriptionNudgeClickListener = EventTracker
