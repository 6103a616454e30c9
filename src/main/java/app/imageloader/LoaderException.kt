/*
 * Exception that wraps another Throwable as its cause and adds no message or fields.
 */
package app.imageloader

class LoaderException(e: Throwable?) : Exception(e)
