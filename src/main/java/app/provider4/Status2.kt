/*
 * Models a request as loading, an error with optional code, or success flags.
 */
package app.provider4

sealed class Status2 {
    object StatusLoading : Status2()

    data class StatusError(val errorCode: Int?) : Status2()

    data class StatusSuccess(val isPremium: Boolean?, val renewEnabled: Boolean?) : Status2()
}
