/*
 * Has no dependencies and returns the value of gw.m0_2.a on every get(), after passing it to
 * cu.r_2.n.
 */
package app.di4;

import injection.Factory;

public final class NonNullProvider implements Factory {
	public static final class InstanceHolder {
		public static final NonNullProvider instance = new NonNullProvider();
	}

	@Override
	public final Object get() {
		mw.c_2 dispatcher = gw.m0_2.a;
		cu.r_2.n(dispatcher);
		return dispatcher;
	}
}
