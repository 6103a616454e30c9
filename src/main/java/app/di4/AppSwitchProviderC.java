/*
 * Builds one of two Application-backed objects, chosen by kind; every get() creates a new one, and
 * AppComponent2 caches it with DoubleCheck.
 */
package app.di4;

import android.app.Application;

import migration.MigrationHolder;
import javax.inject.Provider;
import onboard.data.UserPreferences;
import preferences.ConfigPreferences;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;

public final class AppSwitchProviderC implements Factory {
	public final MigrationHolder module;
	public final Provider applicationProvider;
	public final int kind;

	public AppSwitchProviderC(MigrationHolder accountManagerModule, Provider provider, int kind) {
		this.kind = kind;
		this.module = accountManagerModule;
		this.applicationProvider = provider;
	}

	@Override
	public final Object get() {
		// Kind 0 builds ConfigPreferences; any other value, not only 1, falls through to
		// UserPreferences.
		switch (kind) {
			case 0:
				MigrationHolder accountManagerModule = module;
				Application application = (Application) applicationProvider.get();
				// Throws NullPointerException if the module is null, though no module value is
				// used.
				accountManagerModule.getClass();
				Intrinsics.checkNotNullParameter(application, "app");
				return new ConfigPreferences(application);
		}
		MigrationHolder accountManagerModule2 = module;
		Application application2 = (Application) applicationProvider.get();
		accountManagerModule2.getClass();
		Intrinsics.checkNotNullParameter(application2, "app");
		return new UserPreferences(application2);
	}
}
