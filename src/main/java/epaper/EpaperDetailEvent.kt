/*
 * What the e-paper edition router does next, as EpaperDetailControllerViewModel decides it: read the
 * edition, offer the trial (detail subscription intro), show the expiry screen of the given type, ask
 * for login, or close or open the reader on a result of the screens it opened.
 */
package epaper

sealed class EpaperDetailEvent {
    object ContinueReading : EpaperDetailEvent()
    object TrialActive : EpaperDetailEvent()
    data class ShowSubscriptionExpire(val type: String) : EpaperDetailEvent()
    object LoginRequired : EpaperDetailEvent()
    object CloseEpaper : EpaperDetailEvent()
    object OpenEpaper : EpaperDetailEvent()
}
