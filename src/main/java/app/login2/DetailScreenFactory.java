/*
 * Builds a LoginViewModel from five injected providers: the login, default-country and
 * country-by-code use cases, a PhoneNumberHolder and an ApiClient. The providers are stored at
 * construction and read only when get is called.
 */
package app.login2;

import app.epaper.imagerequest.ServiceFactory;
import app.login.domain.CountryDataByCodeUseCase;
import app.login.domain.DefaultCountryDataUseCase;
import app.login.domain.LoginUserUseCase;

import jv.a_2;

import network.ApiClient;

import phone.PhoneNumberHolder;

import injection.d_2;

public final class DetailScreenFactory implements d_2 {
  public final a_2<LoginUserUseCase> detailProvider;

  public final a_2<DefaultCountryDataUseCase> videoProvider;

  public final a_2<PhoneNumberHolder> configProvider;

  public final a_2<ApiClient> userProvider;

  public final a_2<CountryDataByCodeUseCase> settingsProvider;

  public DetailScreenFactory(a_2 detailProvider,
      a_2 videoProvider,
      a_2 configProvider, a_2 userProvider,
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
