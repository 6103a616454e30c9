/*
 * Finds the encoder for a resource class by scanning entries in list order under the instance
 * lock.
 */
package registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import resources.ResourceEncoder;

public final class EncoderRegistry {
	public final ArrayList entries = new ArrayList();

	@Nullable
	public final synchronized <Z> ResourceEncoder<Z> getEncoder(@NonNull Class<Z> cls) {
		int size = this.entries.size();
		int i = 0;
		while (i < size) {
			Object obj = this.entries.get(i);
			i++;
			EncoderEntry encoderEntry = (EncoderEntry) obj;
			// The first entry whose class equals cls or is a supertype of it wins, so an earlier
			// Object entry shadows later ones. Null means nothing matched.
			if (encoderEntry.dataClass.isAssignableFrom(cls)) {
				return (ResourceEncoder<Z>) encoderEntry.encoder;
			}
		}
		return null;
	}

	public static final class EncoderEntry<T> {
		public final ResourceEncoder<T> encoder;
		public final Class<T> dataClass;

		public EncoderEntry(@NonNull Class<T> cls, @NonNull ResourceEncoder<T> resourceEncoder) {
			this.dataClass = cls;
			this.encoder = resourceEncoder;
		}
	}
}
