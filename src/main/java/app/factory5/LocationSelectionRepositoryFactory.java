/*
 * Builds a LocationSelectionRepository through Dagger's Factory contract. Each get() call asks all
 * four providers for their current value, in constructor order, and passes the results into a new
 * repository. No repository is cached, so every call yields a fresh instance.
 */
package app.factory5;

import javax.inject.Provider;

import app.locationselection.api.LocationSelectionApiHolder;
import cityselection.LocationCommonLocalDatasource;
import dagger.internal.Factory;
import di.feature.LocationSelectionLocalDataSource;
import onboard.data.OnboardLocalDataSource;

public final class LocationSelectionRepositoryFactory implements Factory {
	public final Provider<LocationSelectionLocalDataSource> clientProvider;
	public final Provider<OnboardLocalDataSource> configProvider;
	public final Provider<LocationSelectionApiHolder> storeProvider;
	public final Provider<LocationCommonLocalDatasource> analyticsProvider;

	/**
	 * The parameters are raw Provider types. The caller must pass providers of the matching types:
	 * LocationSelectionLocalDataSource, OnboardLocalDataSource, LocationSelectionApiHolder and LocationCommonLocalDatasource, in
	 * that order.
	 */
	public LocationSelectionRepositoryFactory(Provider clientProvider, Provider configProvider, Provider storeProvider, Provider analyticsProvider) {
	this.clientProvider = clientProvider;
	this.configProvider = configProvider;
	this.storeProvider = storeProvider;
	this.analyticsProvider = analyticsProvider;
	}

	@Override
	public Object get() {
		return new LocationSelectionRepository(
			clientProvider.get(),
			configProvider.get(),
			storeProvider.get(),
			analyticsProvider.get());
	}

}
