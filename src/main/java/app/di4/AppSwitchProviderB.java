/*
 * Builds one of two Application-backed objects, chosen by kind; every get() creates a new one, and
 * AppComponent2 caches the result with DoubleCheck.
 */
package app.di4;

import android.app.Application;

import migration.MigrationHolder;
import app.settings2.ReaderSettings;
import counter.CounterPrefs;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;

public final class AppSwitchProviderB implements Factory {
	public final MigrationHolder module;
	public final Provider applicationProvider;
	public final int kind;

	public AppSwitchProviderB(MigrationHolder accountManagerModule, Provider provider, int kind) {
		this.kind = kind;
		this.module = accountManagerModule;
		this.applicationProvider = provider;
	}

	@Override
	public final Object get() {
		// Kind 0 builds ReaderSettings; any other value, not only 1, falls through to
		// CounterPrefs.
		switch (kind) {
			case 0:
				MigrationHolder accountManagerModule = this.module;
				Application application = (Application) this.applicationProvider.get();
				// Throws NullPointerException if the module is null, though no module value is
				// used.
				accountManagerModule.getClass();
				Intrinsics.checkNotNullParameter(application, "app");
				return new ReaderSettings(application);
		}
		MigrationHolder accountManagerModule2 = this.module;
		Application application2 = (Application) this.applicationProvider.get();
		accountManagerModule2.getClass();
		Intrinsics.checkNotNullParameter(application2, "app");
		return new CounterPrefs(application2);
	}
}
