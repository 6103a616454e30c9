/*
 * Builds a LoginViewModel from five injected providers: the login, default-country and
 * country-by-code use cases, a PhoneNumberHolder and an ApiClient. The providers are stored at
 * construction and read only when get is called.
 */
package app.login2;

import app.epaper.imagerequest.ServiceFactory;
import app.login.domain.GetCountryDataByCodeUseCase;
import app.login.domain.DefaultCountryDataUseCase;
import app.login.domain.LoginUserUseCase;

import javax.inject.Provider;

import network.ApiClient;

import phone.PhoneNumberHolder;

import dagger.internal.Factory;

public final class DetailScreenFactory implements Factory {
  public final Provider<LoginUserUseCase> detailProvider;

  public final Provider<DefaultCountryDataUseCase> videoProvider;

  public final Provider<PhoneNumberHolder> configProvider;

  public final Provider<ApiClient> userProvider;

  public final Provider<GetCountryDataByCodeUseCase> settingsProvider;

  public DetailScreenFactory(Provider detailProvider,
      Provider videoProvider,
      Provider configProvider, Provider userProvider,
      ServiceFactory settingsProvider) {
    this.detailProvider = detailProvider;
    this.videoProvider = videoProvider;
    this.configProvider = configProvider;
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    // Nothing is cached: every call asks each provider for a value and builds a fresh view model,
    // passing the values in field order.
    return new LoginViewModel(detailProvider.get(), videoProvider.get(), configProvider.get(), userProvider.get(), settingsProvider.get());
  }
}
