/*
 * The immediate update's view: tracks the prompt when Play's update screen is up.
 */
package home

typealias ImmediateUpdateUi = app.home.InAppPromptHandler
