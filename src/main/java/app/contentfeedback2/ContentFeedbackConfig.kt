/*
 * Holds the remote-config name of the questions file, resolved once at construction.
 */
package app.contentfeedback2

import app.config.flags.RemoteConfigFlag
import app.features.FeatureRegistry

class ContentFeedbackConfig {
    val remoteFileName: String =
        FeatureRegistry.resolve(RemoteConfigFlag.ContentFeedbackQuestionsFileFlag)
}
