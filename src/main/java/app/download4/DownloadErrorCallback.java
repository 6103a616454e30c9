/*
 * Turns a DownloadException from a single download into a call to listener.onError. The error text
 * includes the url from the options given at construction, the id comes from the request, and a
 * numeric status comes from the exception. The listener always gets a newly built
 * FileRequestOptions, not the options held here.
 */
package app.download4;

import callbacks.ErrorCallback;
import downloads.DownloadException;

public final class DownloadErrorCallback implements ErrorCallback {
	public final FileRequestOptions options;
	public final DownloadStatusListener listener;
	public final iu.m_2 request;
	public DownloadErrorCallback(FileRequestOptions options, DownloadStatusListener listener,
			iu.m_2 request) {
		super();
		this.options = options;
		this.listener = listener;
		this.request = request;
	}

	@Override 
	public void accept(Object obj) {
		FileRequestOptions options = this.options;
		DownloadStatusListener listener = this.listener;
		iu.m_2 request = this.request;
		iu.c_2 error = (iu.c_2) obj;
		String message = "Error in downloading file for url : " + options.getFileUrl();
		int requestId = request.y;
		DownloadException errorInfo = new DownloadException(message, error.throwable);
		su.d_2.b_2 responseCode = error.c;
		// When the exception carries no status code, 0 is reported. If status.value is 500, then
		// 500 is reported.
		int status = responseCode != null ? responseCode.a : 0;
		// The options are rebuilt from the request: its url, file, groupId and tag.
		FileRequestOptions fileRequestOptions = new FileRequestOptions(request.url, request.file, request.b, request.f);
		listener.onError(requestId, errorInfo, status, fileRequestOptions);
	}
}
