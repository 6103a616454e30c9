/*
 * Builds the UserConfigProviderImpl from the application context, the get and activate user
 * config use cases and the app info; the provider refreshes on the IO dispatcher. Every get()
 * creates a new provider, and AppComponent2 caches it with DoubleCheck.
 */
package app.userconfig2;

import android.content.Context;

import app.userconfig.domain.ActivateUserConfigUseCase;
import app.userconfig.domain.GetUserConfigUseCase;
import dagger.internal.Factory;
import appinfo.IApp;
import javax.inject.Provider;
import kotlinx.coroutines.Dispatchers;

public final class UserConfigProviderFactory implements Factory {
	public final Provider contextProvider;
	public final Provider getUserConfigUseCaseProvider;
	public final Provider activateUserConfigUseCaseProvider;
	public final Provider appInfoProvider;

	public UserConfigProviderFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
		this.contextProvider = provider;
		this.getUserConfigUseCaseProvider = provider2;
		this.activateUserConfigUseCaseProvider = provider3;
		this.appInfoProvider = provider4;
	}

	@Override
	public final Object get() {
		return new UserConfigProviderImpl((Context) this.contextProvider.get(), (GetUserConfigUseCase) this.getUserConfigUseCaseProvider.get(), (ActivateUserConfigUseCase) this.activateUserConfigUseCaseProvider.get(), Dispatchers.getIO(), (IApp) this.appInfoProvider.get());
	}
}
