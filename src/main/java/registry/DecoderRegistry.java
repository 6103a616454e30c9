/*
 * Holds decoder registrations as a plain list, where each Entry pairs the data class a decoder
 * accepts with that decoder, both fixed at construction.
 */
package registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import resources.ResourceDecoder;

public final class DecoderRegistry {
	public final ArrayList entries = new ArrayList();

	public static final class Entry<T> {
		public final Class<T> dataClass;
		public final ResourceDecoder<T> decoder;

		public Entry(@NonNull Class<T> cls, @NonNull ResourceDecoder<T> resourceDecoder) {
			this.dataClass = cls;
			this.decoder = resourceDecoder;
		}
	}
}
