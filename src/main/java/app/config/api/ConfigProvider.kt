/*
 * Declares a single source that supplies the content feedback configuration.
 */
package app.config.api

import app.contentfeedback.ContentFeedbackApi

interface ConfigProvider {
  fun getConfig(): ContentFeedbackApi
}
