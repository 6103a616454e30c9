/*
 * Has no dependencies and builds a new TimeoutInterceptor on every get(); HttpClientProvider holds
 * its single instance.
 */
package timeout;

import dagger.internal.Factory;

public final class TimeoutInterceptorFactory implements Factory<TimeoutInterceptor> {
	public static final class InstanceHolder {
		public static final TimeoutInterceptorFactory INSTANCE = new TimeoutInterceptorFactory();
	}

	@Override
	public final TimeoutInterceptor get() {
		return new TimeoutInterceptor();
	}
}
