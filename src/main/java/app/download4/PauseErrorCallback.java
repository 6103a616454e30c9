/*
 * Logs a DownloadException raised when pausing downloads fails, along with the request ids this
 * callback holds. If no logger is registered, nothing is built or written.
 */
package app.download4;

import android.util.Log;
import java.util.List;

import callbacks.ErrorCallback;
import timber.log.Timber;

public final class PauseErrorCallback implements ErrorCallback {
	public final List<Integer> fileRequestIds;
	public PauseErrorCallback(List<Integer> fileRequestIds) {
		super();
		this.fileRequestIds = fileRequestIds;
	}

	@Override 
	public void accept(Object obj) {
		List<Integer> fileRequestIds = this.fileRequestIds;
		iu.c_2 error = (iu.c_2) obj;
		if (Timber.treeCount() > 0) {
			// The list prints through its toString, for example [3, 7]. A null list prints as
			// null.
			Timber.log(Log.ERROR, (Throwable) null, "FileDownloadHelper: could not pause file download for fileRequestIds : " + fileRequestIds + " " + error);
		}
	}
}
