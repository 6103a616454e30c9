/*
 * Glide cache key that combines another Key with an int. Both feed the disk cache digest, and
 * equality and hashing consider both.
 */
package cachekey;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import l0.m_2;

public final class IntKeySignature implements Key {
    public final int value;
    public final Key key;

    public IntKeySignature(int value, Key key) {
        this.value = value;
        this.key = key;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
        // The wrapped key's bytes go in first, then the int as four big-endian bytes; for example
        // 258 becomes 00 00 01 02. Changing this order changes every stored key.
        byte[] data = ByteBuffer.allocate(4).putInt(value).array();
        messageDigest.update(data);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof IntKeySignature other) {
            return value == other.value && key.equals(other.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return m_2.g(value, key);
    }
}
