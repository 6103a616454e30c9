/*
 * Decodes a GIF from an InputStream by reading the whole stream into memory and handing it,
 * wrapped as a ByteBuffer, to the ByteBuffer-based decoder. b decides whether this decoder applies
 * to a stream; a does the reading and then delegates.
 */
package app.gif;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import q.k_2;

import s.w_2;

public final class StreamGifDecoder implements k_2 {
    public final List<ImageHeaderParser> parsers;
    public final k_2<ByteBuffer, GifDrawable> byteBufferDecoder;
    public final t.b_2 byteArrayPool;

    public StreamGifDecoder(
            ArrayList arrayList,
            ByteBufferGifDecoder byteBufferDecoder,
            t.b_2 byteArrayPool) {
        this.parsers = arrayList;
        this.byteBufferDecoder = byteBufferDecoder;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean b(@NonNull Object source, @NonNull q.i options)
            throws IOException {
        // Returns false when DISABLE_ANIMATION is set, and because of the short-circuit the stream
        // is then not read; otherwise the header is checked with the given parsers and only the
        // GIF type passes.
        return !options.c(GifOptions.DISABLE_ANIMATION)
                && com.bumptech.glide.load.a_2
                .c(byteArrayPool, (InputStream) source, parsers) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public w_2 a(@NonNull Object o, final int width,
                                         final int height,
                                         @NonNull q.i options)
            throws IOException {
        InputStream inputStream = (InputStream) o;
        // Read the whole stream into memory, then decode it as a ByteBuffer.
        final int bufferSize = 16384;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(bufferSize);
        try {
            int nRead;
            byte[] chunk = new byte[bufferSize];
            // Example: a 40000-byte stream is read as 16384, 16384 and 7232 bytes, and then -1
            // ends the loop.
            while ((nRead = inputStream.read(chunk)) != -1) {
                buffer.write(chunk, 0, nRead);
            }
            buffer.flush();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            // A read failure returns null instead of throwing, after a warning that is logged only
            // if that level is enabled.
            return null;
        }
        byte[] data = buffer.toByteArray();
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return byteBufferDecoder.a(byteBuffer, width, height, options);
    }
}
