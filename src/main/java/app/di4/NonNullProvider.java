/*
 * Has no dependencies and returns the value of Dispatchers.getDefault() on every get(), after passing it to
 * Preconditions.checkNotNullFromProvides.
 */
package app.di4;

import dagger.internal.Factory;

public final class NonNullProvider implements Factory {
	public static final class InstanceHolder {
		public static final NonNullProvider instance = new NonNullProvider();
	}

	@Override
	public final Object get() {
		kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
		dagger.internal.Preconditions.checkNotNullFromProvides(dispatcher);
		return dispatcher;
	}
}
