/*
 * Ties an AsyncTimeout to a Socket: on expiry it reports a SocketTimeoutException, keeping any
 * cause, and cancels by closing the socket.
 */
package io.bytes

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

internal class SocketTimeout(private val socket: Socket) : AsyncTimeout() {
  public override fun newTimeoutException(cause: IOException?): IOException? {
    val ioe = SocketTimeoutException("timeout")
    if (cause != null) {
      ioe.initCause(cause)
    }
    return ioe
  }

  public override fun cancel() {
    try {
      socket.close()
    } catch (e: Exception) {
      IoLogging.logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
    } catch (e: AssertionError) {
      // Only an AssertionError that isAndroidGetsocknameError recognises is logged and swallowed;
      // any other is rethrown.
      if (io.bytes.Util.isAndroidGetsocknameError(e)) {
        IoLogging.logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
      } else {
        throw e
      }
    }
  }
}
