/*
 * Gives generateSequence its step function, so a chain of prior responses can be walked and
 * counted.
 */
package app.auth.paytoken

import okhttp3.Response

// Steps from a response to the one it was retried from
class ResponseFieldSelector : Function1<Response, Response?> {

    override fun invoke(response: Response): Response? {
        return response.priorResponse
    }

    companion object {
        val instance = ResponseFieldSelector()
    }
}
