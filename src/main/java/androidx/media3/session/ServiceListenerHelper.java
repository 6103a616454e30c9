/*
 * Provides a static entry point that takes a MediaSessionService.Listener and is marked as
 * requiring API level 31.
 */
package androidx.media3.session;

import androidx.annotation.RequiresApi;

/**
 * Helper for working with {@link MediaSessionService.Listener}, currently only
 * used on API 31 or later.
 */
public final class ServiceListenerHelper {

	@RequiresApi(31)
	public static void useListener(MediaSessionService.Listener listener) {
	}
}
