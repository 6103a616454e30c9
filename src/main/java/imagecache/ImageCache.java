/*
 * Bitmap LRU cache sized in kilobytes, so the constructor's capacity is a KB budget.
 */
package imagecache;

import android.graphics.Bitmap;
import android.util.LruCache;

import app.support2.Logger;

public final class ImageCache extends LruCache {
	public ImageCache(int i) {
		super(i);
	}

	@Override // android.util.LruCache
	public final int sizeOf(Object key, Object value) {
		String str = (String) key;
		Bitmap bitmap = (Bitmap) value;
		// Integer division rounds down, so a bitmap under 1024 bytes counts as 0 KB, and one of
		// 4,000,000 bytes counts as 3906.
		int byteCount = bitmap.getByteCount() / 1024;
		Logger.log("CleverTap.ImageCache: have image of size: " + byteCount + "KB for key: " + str);
		return byteCount;
	}
}
