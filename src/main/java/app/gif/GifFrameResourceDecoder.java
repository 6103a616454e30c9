/*
 * Accepts every source and builds a resource by passing the source's a() result, together with the
 * bitmap pool, to z.e_2.d.
 */
package app.gif;

import androidx.annotation.NonNull;

import java.io.IOException;

import q.k_2;

import s.w_2;

public final class GifFrameResourceDecoder implements k_2 {
    public final t.d_2 bitmapPool;

    public GifFrameResourceDecoder(t.d_2 bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean b(@NonNull Object source, @NonNull q.i options) throws IOException {
        return true;
    }

    @Override
    public w_2 a(@NonNull Object source, int width, int height, @NonNull q.i options) throws IOException {
        return z.e_2.d(((m.a_2) source).a(), bitmapPool);
    }
}
