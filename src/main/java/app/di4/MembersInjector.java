/*
 * Fills a DispatcherProvider's two fields from the ProviderHolder component, passing each value
 * through Preconditions.checkNotNullFromComponent first: getDefaultScope goes to ioDispatcher, and getIoScope goes to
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
		kotlinx.coroutines.CoroutineDispatcher ioDispatcher = this.component.getDefaultScope();
		dagger.internal.Preconditions.checkNotNullFromComponent(ioDispatcher);
		dispatcherProvider.ioDispatcher = ioDispatcher;
		kotlinx.coroutines.CoroutineDispatcher dispatcher = this.component.getIoScope();
		dagger.internal.Preconditions.checkNotNullFromComponent(dispatcher);
		dispatcherProvider.defaultDispatcher = dispatcher;
	}
}
