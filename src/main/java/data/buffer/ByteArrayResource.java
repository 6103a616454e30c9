/*
 * Holds a byte array: getSize() reports its length, getResourceClass() reports byte[].class, get() hands back the same
 * array rather than a copy, and recycle does nothing.
 */
package data.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public final class ByteArrayResource implements Resource<byte[]> {
  public final byte[] bytes;

  public ByteArrayResource(byte[] bytes) {
    Preconditions.checkNotNull(bytes);
    this.bytes = bytes;
  }

  @Override
  public int getSize() {
    return bytes.length;
  }

  @NonNull
  @Override
  public Class<byte[]> getResourceClass() {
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
