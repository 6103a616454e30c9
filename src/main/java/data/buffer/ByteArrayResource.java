/*
 * Holds a byte array: a() reports its length, c() reports byte[].class, get() hands back the same
 * array rather than a copy, and recycle does nothing.
 */
package data.buffer;

import androidx.annotation.NonNull;

import l0.l_2;

import s.w_2;

public final class ByteArrayResource implements w_2<byte[]> {
  public final byte[] bytes;

  public ByteArrayResource(byte[] bytes) {
    l_2.b(bytes);
    this.bytes = bytes;
  }

  @Override
  public int a() {
    return bytes.length;
  }

  @NonNull
  @Override
  public Class<byte[]> c() {
    return byte[].class;
  }

  @NonNull
  @Override
  public byte[] get() {
    return bytes;
  }

  @Override
  public void recycle() {
    // Nothing to recycle.
  }
}
