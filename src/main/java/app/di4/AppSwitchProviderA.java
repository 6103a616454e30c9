/*
 * Builds one of two Application-backed objects, chosen by kind; each get() creates a new object,
 * and AppComponent2 caches it with DoubleCheck.
 */
package app.di4;

import android.app.Application;

import app.analytics5.GoogleAnalyticsPreference;
import migration.MigrationHolder;
import javax.inject.Provider;
import notification2.NotificationSettings;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;

public final class AppSwitchProviderA implements Factory {
	public final MigrationHolder module;
	public final Provider applicationProvider;
	public final int kind;

	public AppSwitchProviderA(MigrationHolder accountManagerModule, Provider provider, int kind) {
		this.kind = kind;
		this.module = accountManagerModule;
		this.applicationProvider = provider;
	}

	@Override
	public final Object get() {
		// Kind 0 builds GoogleAnalyticsPreference; every other value, not only 1, falls through to
		// NotificationSettings.
		switch (kind) {
			case 0:
				MigrationHolder accountManagerModule = this.module;
				Application application = (Application) this.applicationProvider.get();
				// Throws NullPointerException if the module is null, though nothing is read from
				// it.
				accountManagerModule.getClass();
				Intrinsics.checkNotNullParameter(application, "app");
				return new GoogleAnalyticsPreference(application);
		}
		MigrationHolder accountManagerModule2 = this.module;
		Application application2 = (Application) this.applicationProvider.get();
		accountManagerModule2.getClass();
		Intrinsics.checkNotNullParameter(application2, "app");
		return new NotificationSettings(application2);
	}
}
