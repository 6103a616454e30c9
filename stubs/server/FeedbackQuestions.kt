/*
 * Part of the API stand-in (see ApiServer): the content-feedback questionnaire files of
 * feedback-questions.json, by the file name the app's remote config gives (contentId). A name the
 * file does not hold answers 404.
 */
package server

import kotlinx.serialization.json.JsonObject

object FeedbackQuestions {
    fun questions(exchange: Exchange): Reply {
        val name = exchange.query["contentId"]
        val questions = (exchange.state.data.cached("feedback-questions.json") as JsonObject)[name]
            ?: return Reply.error(404, "No questionnaire $name")
        return Reply.ok(questions)
    }
}
