/*
 * Fills a DispatcherProvider's two fields from the ProviderHolder component, passing each value
 * through cu.r_2.m first: getDefaultScope goes to ioDispatcher, and getIoScope goes to
 * defaultDispatcher.
 */
package app.di4;

import network.datasources.DispatcherProvider;

public final class MembersInjector {
	public final ProviderHolder component;

	public MembersInjector(ProviderHolder providerHolder) {
		this.component = providerHolder;
	}

	public final void injectMembers(DispatcherProvider dispatcherProvider) {
		mw.b_2 ioDispatcher = this.component.getDefaultScope();
		cu.r_2.m(ioDispatcher);
		dispatcherProvider.ioDispatcher = ioDispatcher;
		mw.c_2 dispatcher = this.component.getIoScope();
		cu.r_2.m(dispatcher);
		dispatcherProvider.defaultDispatcher = dispatcher;
	}
}
