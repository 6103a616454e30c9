/*
 * Loads a remote resource as an InputStream for Glide by sending one HTTP request through the
 * injected call factory and answering asynchronously. loadData copies the URL and every header
 * from b into a request, keeps the Glide callback in e, creates the call in f and hands this
 * object to it, so the outcome arrives in onResponse or onFailure. Those keep the body in d and the wrapped
 * stream in c; cleanup closes both and drops the callback.
 */
package n;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.bumptech.glide.util.Preconditions;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches an {@link InputStream} using the okhttp library.
 */
public final class a_2 implements DataFetcher<InputStream>, Callback {

  public final Call.Factory a;
  public final GlideUrl b;

  public InputStream c;
  public ResponseBody d;
  public DataFetcher.DataCallback<? super InputStream> e;
  /**
   * Volatile so that cancel, if run on another thread, sees the call that loadData stored.
   */
  public volatile Call f;

  public a_2(Call.Factory callFactory, GlideUrl glideUrl) {
    this.a = callFactory;
    this.b = glideUrl;
  }

  @Override
  public final void loadData(
      @NonNull Priority priority,
      @NonNull DataFetcher.DataCallback<? super InputStream> callback) {
    Request.Builder requestBuilder = new Request.Builder();
    requestBuilder.url(b.toStringUrl());
    for (Map.Entry<String, String> headerEntry : b.getHeaders().entrySet()) {
      String key = headerEntry.getKey();
      requestBuilder.addHeader(key, headerEntry.getValue());
    }

    Request request = requestBuilder.build();
    // Stored before the call is created and handed this object, because the response methods
    // dereference e and must not find it null.
    this.e = callback;

    f = a.newCall(request);
    f.enqueue(this);
  }

  @Override
  public final void cleanup() {
    try {
      InputStream localStream = c;
      if (localStream != null) {
        localStream.close();
      }
    } catch (IOException e) {
      // Ignored
    }

    ResponseBody localBody = d;
    if (localBody != null) {
      localBody.close();
    }
    // Clearing the callback after closing means a late result would find e null instead of
    // reaching a finished load.
    this.e = null;
  }

  @Override
  public final void cancel() {
    // Read once into a local, so the null check and the cancel act on the same call even if f is
    // replaced meanwhile.
    Call local = f;
    if (local != null) {
      local.cancel();
    }
  }

  @NonNull
  @Override
  public final Class<InputStream> getDataClass() {
    return InputStream.class;
  }

  @NonNull
  @Override
  public final DataSource getDataSource() {
    return DataSource.REMOTE;
  }

  // okhttp3.Callback.
  @Override
  public final void onResponse(@NonNull Call call, @NonNull Response response) {
    ResponseBody responseBody = response.body();
    // Saved before checking the response, so cleanup closes the body on the failure path as well
    // as on success.
    d = responseBody;
    if (response.isSuccessful()) {
      Preconditions.checkNotNull(responseBody);
      long contentLength = responseBody.contentLength();
      InputStream inputStream = d.source().inputStream();
      // Kept in c so cleanup can close exactly the stream that was handed to Glide.
      InputStream localStream = c = ContentLengthInputStream.obtain(inputStream, contentLength);
      e.onDataReady(localStream);
    } else {
      e.onLoadFailed(new HttpException(response.message(), response.code(), null));
    }
  }

  @Override
  public final void onFailure(@NonNull Call call, @NonNull IOException e) {
    // Only the log line depends on the debug level for this tag; the failure reaches the callback
    // either way.
    if (Log.isLoggable("OkHttpFetcher", Log.DEBUG)) {
      Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
    }

    this.e.onLoadFailed(e);
  }
}
