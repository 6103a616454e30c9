/*
 * Stores converters in named groups and answers which target classes a source class can be
 * converted to. keys keeps group names in first-registration order, entriesByKey holds each
 * group's list, and both methods lock the instance.
 */
package registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import resources.ResourceConverter;

public final class ConverterRegistry {
	public final HashMap entriesByKey = new HashMap();
	public final ArrayList keys = new ArrayList();

	@NonNull
	public final synchronized List<ConverterEntry<?, ?>> getOrCreateEntries(@NonNull String key) {
		List<ConverterEntry<?, ?>> arrayList;
		// A key is appended only once, so repeated calls keep its original place in the search
		// order.
		if (!this.keys.contains(key)) {
			this.keys.add(key);
		}
		arrayList = (List) this.entriesByKey.get(key);
		// The list is created lazily and returned live, so callers add entries to it directly.
		if (arrayList == null) {
			arrayList = new ArrayList<>();
			this.entriesByKey.put(key, arrayList);
		}
		return arrayList;
	}

	@NonNull
	public final synchronized ArrayList findConverters(@NonNull Class cls, @NonNull Class cls2) {
		ArrayList arrayList;
		arrayList = new ArrayList();
		Iterator it = this.keys.iterator();
		while (it.hasNext()) {
			List list = (List) this.entriesByKey.get((String) it.next());
			if (list == null) {
			} else {
				Iterator it2 = list.iterator();
				while (it2.hasNext()) {
					ConverterEntry converterEntry = (ConverterEntry) it2.next();
					Class sourceClass = converterEntry.sourceClass;
					boolean matches = true;
					// An entry matches when its source class accepts cls and its target is a
					// subtype of cls2. For example, an Object-to-String converter matches
					// cls=Integer, cls2=CharSequence.
					if (!sourceClass.isAssignableFrom(cls) || !cls2.isAssignableFrom(converterEntry.targetClass)) {
						matches = false;
					}
					if (matches && !arrayList.contains(converterEntry.targetClass)) {
						arrayList.add(converterEntry.targetClass);
					}
				}
			}
		}
		return arrayList;
	}

	public static final class ConverterEntry<T, R> {
		public final ResourceConverter<T, R> converter;
		public final Class<T> sourceClass;
		public final Class<R> targetClass;

		public ConverterEntry(@NonNull Class<T> cls, @NonNull Class<R> cls2, ResourceConverter<T, R> resourceConverter) {
			this.sourceClass = cls;
			this.targetClass = cls2;
			this.converter = resourceConverter;
		}
	}
}
