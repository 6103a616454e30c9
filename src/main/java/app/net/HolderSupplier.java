/*
 * Acts as a Dagger Factory that returns a new StringEncoder on every get(), so callers never share
 * an encoder instance.
 */
package app.net;

import dagger.internal.Factory;

public final class HolderSupplier implements Factory {
	/**
	 * A nested holder class is initialised only when it is first used, so the shared
	 * HolderSupplier is created on first access to instance.
	 */
	public static final class Holder {
		public static final HolderSupplier instance = new HolderSupplier();
	}

	public HolderSupplier() {
		super();
	}

	@Override
	public Object get() {
		return new StringEncoder();
	}
}
