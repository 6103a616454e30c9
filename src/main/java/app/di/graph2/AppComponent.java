/*
 * Builds one object graph at construction from a screen context, a result unwrapper, two upstream
 * components and a ProviderHolder. It wires providers from these into controllers for seven
 * subscription, offer, order and payment view models. Each nested class adapts one getter of an
 * upstream component and fetches the value again on every get() call. The constructor body depends
 * on its order, because each field is read by later lines and so must be assigned before any line
 * that passes it on. The seven registrations end up in viewModelMap, which is typed as a provider
 * of ViewModelFactory.
 */
package app.di.graph2;

import app.di.ProviderFactory;
import app.di.provider3.ModuleProvider;
import app.di.providers2.ApiSwitchProvider;
import app.di.providers2.DatabaseProvider;
import app.di.providers2.DependencyProvider;
import app.di.providers2.ServiceFactory;
import app.di4.ProviderHolder;
import app.di4.ViewModelFactory;
import app.factory.ComponentProvider;
import app.factory.ServiceProvider;
import app.factory2.ProviderFactory2;
import app.factory2.ProviderFactory3;
import app.factory2.ProviderFactory4;
import app.factory2.ProviderFactory5;
import app.factory2.RepositoryFactory;
import app.factory2.SeriesPresenter;
import app.feedback2.FeedbackHelper;
import app.login.domain.SwitchFactory;
import app.login3.LoginSharedPreferences;
import app.orders.ui.OrdersViewModel;
import app.payment.PaymentStatusViewModel;
import app.payment2.RazorpayCheckout;
import app.provider3.ContextProvider;
import app.provider4.FeatureFactoryProvider;
import app.provider4.OfferControllerViewModel;
import app.provider4.SubscriptionStatusViewModel;
import app.repo.SwitchDepProvider;
import app.screen.ScreenContext;
import app.subscription2.SubscriptionIntroPrefs;
import app.ui.base.ScreenInfo;
import app.update.ResultUnwrapper;
import auth3.AuthUidProvider;
import com.valbeto.features.subscription.ui.offer.OfferViewModel;
import config.IApp;
import data.remote.update.MapFactoryHelper;
import data.subscription.SubscriptionConfigDao;
import data.subscription.SubscriptionStatusDao;
import di.factories.SwitchingProvider;
import subscription.cancel.CancelSubscriptionConsentViewModel;
import subscription.cancel.CancelSubscriptionViewModel;
import subscription.data.SubscriptionApi;
import subscription.data.SubscriptionApiHolder;
import subscription.offer.OfferFactory;

public final class AppComponent {

  /**
   * Adapter over appComponent.getRetrofit(); it feeds the builders of sessionProvider and
   * userRepository.
   */
  public NetworkProvider viewModelFactory;

  /**
   * Provides the SubscriptionApi, built from screenContext and viewModelFactory and wrapped by
   * DoubleCheck.provider.
   */
  public javax.inject.Provider<SubscriptionApi> sessionProvider;

  /**
   * Provides the SubscriptionApiHolder, which is built from sessionProvider, so sessionProvider
   * must be assigned first.
   */
  public javax.inject.Provider<SubscriptionApiHolder> clockProvider;

  public javax.inject.Provider<FeedbackHelper> preferenceProvider;

  /**
   * Combines the two database DAOs and the intro preferences, and is shared by repositoryHolder
   * and userRepository.
   */
  public ProviderFactory localeProvider;

  public PreferenceProvider configProvider;

  public ConfigProvider networkProvider;

  /**
   * Shared base for authRepository and for the feed, settings, notification and banner
   * controllers.
   */
  public SwitchFactory repositoryHolder;

  /**
   * Supplies the io scope from providerHolder and is passed to most of the factories built below.
   */
  public ClockProvider tokenHolder;

  public app.factory2.ServiceFactory authRepository;

  public app.injection.ServiceFactory userRepository;

  public javax.inject.Provider<ScreenInfo> profileProvider;

  /**
   * Built from profileProvider and passed to the offer, checkout, settings, notification and
   * banner controllers.
   */
  public SwitchDepProvider dispatcher;

  public ModuleProvider analyticsTracker;

  public ContextProvider logger;

  public OfferFactory offerController;

  public app.di.ServiceFactory paymentController;

  public FeatureFactoryProvider checkoutController;

  public SwitchingProvider feedController;

  public app.injection.ServiceFactory settingsController;

  public app.factory2.ServiceFactory notificationController;

  public ProviderFactory3 bannerController;

  public javax.inject.Provider<ViewModelFactory> viewModelMap;

  public javax.inject.Provider<RazorpayCheckout> themeProvider;

  /**
   * The app.di4 and app.database AppComponent types are upstream components. They are written
   * fully qualified because this class shares their simple name.
   */
  public AppComponent(ScreenContext screenContext, ResultUnwrapper resultUnwrapper,
      app.di4.AppComponent appComponent, ProviderHolder providerHolder,
      app.database.AppComponent databaseComponent) {
    this.viewModelFactory = new NetworkProvider(appComponent);
    // The unqualified ServiceFactory here is the imported app.di.providers2 class; every other
    // ServiceFactory in this constructor is written with its package.
    this.sessionProvider = dagger.internal.DoubleCheck.provider(new ServiceFactory(screenContext, viewModelFactory, 6));
    this.clockProvider = dagger.internal.DoubleCheck.provider(new ComponentProvider(sessionProvider, 5));
    // The two DAOs come from the database component through ThemeProvider and LocaleProvider,
    // while the intro preferences come from the app component through ProfileProvider.
    this.localeProvider = ProviderFactory.createWithDefault(new ThemeProvider(databaseComponent), new LocaleProvider(databaseComponent), new ProfileProvider(appComponent));
    this.configProvider = new PreferenceProvider(appComponent);
    this.networkProvider = new ConfigProvider(appComponent);
    this.preferenceProvider = dagger.internal.DoubleCheck.provider(new DatabaseProvider(screenContext, 10));
    // The inner factory combines feature flags, the auth uid provider and the FeedbackHelper
    // provider, so configProvider, networkProvider and preferenceProvider must already be set.
    this.repositoryHolder = new SwitchFactory(clockProvider, localeProvider, new app.injection.ServiceFactory(configProvider, networkProvider, preferenceProvider, 1), 5);
    this.tokenHolder = new ClockProvider(providerHolder);
    this.authRepository = new app.factory2.ServiceFactory(repositoryHolder, tokenHolder, 14);
    // Joins the result unwrapper and viewModelFactory, through ApiSwitchProvider and
    // SwitchingProvider.create, with localeProvider.
    this.userRepository = app.injection.ServiceFactory.create(SwitchingProvider.create(new ApiSwitchProvider(resultUnwrapper, viewModelFactory, 9)), localeProvider);
    this.profileProvider = dagger.internal.DoubleCheck.provider(new DependencyProvider(screenContext, 7));
    this.dispatcher = SwitchDepProvider.createVariant12(profileProvider);
    this.analyticsTracker = new ModuleProvider(screenContext, 7);
    this.logger = new ContextProvider(screenContext, 9);
    // Nests a second factory over userRepository, dispatcher and tokenHolder, so dispatcher is
    // passed both inside that factory and outside it.
    this.offerController = new OfferFactory(authRepository, new app.epaper.imagerequest.ServiceFactory(userRepository, dispatcher, tokenHolder, 5), analyticsTracker, logger, dispatcher, 1);
    // shared by the payment and checkout controllers
    ProviderFactory4 subscriptionStatusFactory = new ProviderFactory4(userRepository, tokenHolder, 20);
    // Reaches login preferences through SessionProvider, wrapped by ComponentProvider.create and
    // ServiceProvider.forSixth, and then combines them with two factories built over
    // userRepository.
    this.paymentController = new app.di.ServiceFactory(ProviderFactory3.create(ServiceProvider.forSixth(ComponentProvider.create(new SessionProvider(appComponent))), tokenHolder), new RepositoryFactory(userRepository, tokenHolder, 25), subscriptionStatusFactory, 2);
    this.checkoutController = new FeatureFactoryProvider(subscriptionStatusFactory, new ProviderFactory2(userRepository, tokenHolder, 23), analyticsTracker, logger, dispatcher);
    this.feedController = new SwitchingProvider(new ProviderFactory4(repositoryHolder, tokenHolder, 13), 6);
    this.settingsController = new app.injection.ServiceFactory(new RepositoryFactory(repositoryHolder, tokenHolder, 18), new ProviderFactory5(repositoryHolder, tokenHolder, 17), dispatcher, 2);
    this.notificationController = new app.factory2.ServiceFactory(new SeriesPresenter(repositoryHolder, tokenHolder, 19), dispatcher, 15);
    this.bannerController = new ProviderFactory3(new ProviderFactory3(repositoryHolder, tokenHolder, 14), dispatcher, 15);
    // Each view-model class is keyed to a controller built above, so a new view model needs its
    // controller built first and then registered here. The 7 passed in equals the number of
    // registrations.
    dagger.internal.MapProviderFactory.Builder viewModelProviders = dagger.internal.MapProviderFactory.builder(7);
    viewModelProviders.put(OfferViewModel.class, offerController);
    viewModelProviders.put(OfferControllerViewModel.class, paymentController);
    viewModelProviders.put(SubscriptionStatusViewModel.class, checkoutController);
    viewModelProviders.put(OrdersViewModel.class, feedController);
    viewModelProviders.put(PaymentStatusViewModel.class, settingsController);
    viewModelProviders.put(CancelSubscriptionConsentViewModel.class, notificationController);
    viewModelProviders.put(CancelSubscriptionViewModel.class, bannerController);
    // Built last because it reads every controller field.
    this.viewModelMap = dagger.internal.SingleCheck.provider(MapFactoryHelper.create(viewModelProviders.build()));
    // Depends only on screenContext, so its place in the constructor is not constrained.
    this.themeProvider = dagger.internal.DoubleCheck.provider(new app.module.ModuleProvider(screenContext, 7));
  }

  /**
   * Adapts appComponent.getRetrofit(): every get() calls the getter again and passes the result to
   * Preconditions.checkNotNullFromComponent before returning it, so nothing is cached here.
   */
  public static final class NetworkProvider implements javax.inject.Provider<retrofit2.Retrofit> {

    public final app.di4.AppComponent source;

    public NetworkProvider(app.di4.AppComponent source) {
      this.source = source;
    }

    @Override
    public retrofit2.Retrofit get() {
      retrofit2.Retrofit retrofit = source.getRetrofit();
      dagger.internal.Preconditions.checkNotNullFromComponent(retrofit);
      return retrofit;
    }
  }

  /**
   * Follows the same pattern for getAuthProvider(), yielding an AuthUidProvider.
   */
  public static final class ConfigProvider implements javax.inject.Provider<AuthUidProvider> {

    public final app.di4.AppComponent source;

    public ConfigProvider(app.di4.AppComponent source) {
      this.source = source;
    }

    @Override
    public AuthUidProvider get() {
      AuthUidProvider authProvider = source.getAuthProvider();
      dagger.internal.Preconditions.checkNotNullFromComponent(authProvider);
      return authProvider;
    }
  }

  /**
   * Follows the same pattern for getFeatureFlags(), yielding an IApp over String, Integer, Boolean
   * and Float.
   */
  public static final class PreferenceProvider implements javax.inject.Provider<IApp<String, Integer, Boolean, Float>> {

    public final app.di4.AppComponent source;

    public PreferenceProvider(app.di4.AppComponent source) {
      this.source = source;
    }

    @Override
    public IApp<String, Integer, Boolean, Float> get() {
      IApp<String, Integer, Boolean, Float> featureFlags = source.getFeatureFlags();
      dagger.internal.Preconditions.checkNotNullFromComponent(featureFlags);
      return featureFlags;
    }
  }

  /**
   * Returns the SubscriptionStatusDao that the database component's getNetworkMonitor() yields.
   */
  public static final class ThemeProvider implements javax.inject.Provider<SubscriptionStatusDao> {

    public final app.database.AppComponent source;

    public ThemeProvider(app.database.AppComponent source) {
      this.source = source;
    }

    @Override
    public SubscriptionStatusDao get() {
      SubscriptionStatusDao statusDao = source.getNetworkMonitor();
      dagger.internal.Preconditions.checkNotNullFromComponent(statusDao);
      return statusDao;
    }
  }

  /**
   * Returns the SubscriptionConfigDao that the database component's getConnectivityChecker()
   * yields.
   */
  public static final class LocaleProvider implements javax.inject.Provider<SubscriptionConfigDao> {

    public final app.database.AppComponent source;

    public LocaleProvider(app.database.AppComponent source) {
      this.source = source;
    }

    @Override
    public SubscriptionConfigDao get() {
      SubscriptionConfigDao configDao = source.getConnectivityChecker();
      dagger.internal.Preconditions.checkNotNullFromComponent(configDao);
      return configDao;
    }
  }

  /**
   * Returns the SubscriptionIntroPrefs from the app component; it is used only inside
   * localeProvider.
   */
  public static final class ProfileProvider implements javax.inject.Provider<SubscriptionIntroPrefs> {

    public final app.di4.AppComponent source;

    public ProfileProvider(app.di4.AppComponent source) {
      this.source = source;
    }

    @Override
    public SubscriptionIntroPrefs get() {
      SubscriptionIntroPrefs introPrefs = source.getSubscriptionIntroPrefs();
      dagger.internal.Preconditions.checkNotNullFromComponent(introPrefs);
      return introPrefs;
    }
  }

  /**
   * Returns LoginSharedPreferences from the app component's getAnalytics(), and is used only by
   * paymentController.
   */
  public static final class SessionProvider implements javax.inject.Provider<LoginSharedPreferences> {

    public final app.di4.AppComponent source;

    public SessionProvider(app.di4.AppComponent source) {
      this.source = source;
    }

    @Override
    public LoginSharedPreferences get() {
      LoginSharedPreferences loginPreferences = source.getAnalytics();
      dagger.internal.Preconditions.checkNotNullFromComponent(loginPreferences);
      return loginPreferences;
    }
  }

  /**
   * Reads the io scope from ProviderHolder rather than from an app component, and backs
   * tokenHolder.
   */
  public static final class ClockProvider implements javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> {

    public final ProviderHolder source;

    public ClockProvider(ProviderHolder source) {
      this.source = source;
    }

    @Override
    public kotlinx.coroutines.CoroutineDispatcher get() {
      kotlinx.coroutines.CoroutineDispatcher ioScope = source.getIoScope();
      dagger.internal.Preconditions.checkNotNullFromComponent(ioScope);
      return ioScope;
    }
  }
}
