/*
 * Turns a DownloadException from a single download into a call to listener.onError. The error text
 * includes the url from the options given at construction, the id comes from the request, and a
 * numeric status comes from the exception. The listener always gets a newly built
 * FileRequestOptions, not the options held here.
 */
package app.download4;

import callbacks.ErrorCallback;
import callbacks.ErrorDetails;
import downloads.DownloadException;
import downloads.FileDownloadRequest;
import errors.DownloadErrorInfo;

public final class DownloadErrorCallback implements ErrorCallback {
	public final FileRequestOptions options;
	public final DownloadStatusListener listener;
	public final FileDownloadRequest request;
	public DownloadErrorCallback(FileRequestOptions options, DownloadStatusListener listener,
			FileDownloadRequest request) {
		super();
		this.options = options;
		this.listener = listener;
		this.request = request;
	}

	@Override 
	public void accept(Object obj) {
		FileRequestOptions options = this.options;
		DownloadStatusListener listener = this.listener;
		FileDownloadRequest request = this.request;
		DownloadException error = (DownloadException) obj;
		String message = "Error in downloading file for url : " + options.fileUrl;
		int requestId = request.requestId;
		DownloadErrorInfo errorInfo = new DownloadErrorInfo(message, error.message);
		ErrorDetails.Code responseCode = error.status;
		// When the exception carries no status code, 0 is reported. If status.value is 500, then
		// 500 is reported.
		int status = responseCode != null ? responseCode.value : 0;
		// Only the request's groupId and tag are copied into these options. The first two
		// arguments are fixed for every error.
		FileRequestOptions fileRequestOptions = new FileRequestOptions(0, 12, request.groupId, request.tag);
		listener.onError(requestId, errorInfo, status, fileRequestOptions);
	}
}
