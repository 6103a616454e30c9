/*
 * Branch's answer to a session forced anew (a link given to the running activity) is logged and
 * handed on as a first session's answer is.
 */
package app.deeplink

typealias ForceNewSessionCallback = SessionInitCallback
