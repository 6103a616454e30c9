/*
 * Where the time of the last declined update is kept (the app preferences), which spaces the flexible prompts.
 */
package home

typealias UpdateCancelledStorage = app.home.PromptDismissListener
