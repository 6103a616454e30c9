/*
 * The remote side of the content feedback: the API the questionnaire is fetched through.
 */
package app.contentfeedback

class ContentFeedbackRepository(val apiService: ContentFeedbackApi)
