/*
 * Glide Key wrapping any object. Equality and hashing defer to that object, while the disk cache
 * key is built from its toString text.
 */
package cachekey;

import android.support.v4.media.g_2;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

public final class ObjectKey implements Key {
    public final Object value;

    public ObjectKey(@NonNull Object obj) {
        Preconditions.checkNotNull(obj);
        this.value = obj;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Two values with the same toString text give the same disk key, even if equals tells them
        // apart.
        messageDigest.update(value.toString().getBytes(Key.CHARSET));
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            return value.equals(((ObjectKey) o).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return g_2.c("ObjectKey{object=").append(value).append('}').toString();
    }
}
