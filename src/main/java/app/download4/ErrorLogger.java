/*
 * Logs a DownloadException raised when a download could not be cancelled. The message reports
 * requestId, which the only constructor sets to 0.
 */
package app.download4;

import android.util.Log;
import callbacks.ErrorCallback;
import timber.log.Timber;

public final class ErrorLogger implements ErrorCallback {
	public final int requestId;
	public ErrorLogger() {
		super();
		requestId = 0;
	}

	@Override 
	public void accept(Object obj) {
		int requestId = this.requestId;
		iu.c_2 error = (iu.c_2) obj;
		// The message is built and logged only when at least one logger is registered. Any
		// argument that is not a DownloadException fails at the cast above.
		if (Timber.treeCount() > 0) {
			Timber.log(Log.ERROR, (Throwable) null, "FileDownloadHelper: could not cancel file download for fileRequestId : " + requestId + " " + error);
		}
	}
}
