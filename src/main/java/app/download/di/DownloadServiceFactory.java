/*
 * Builds one of two objects on each get() call, chosen by the state fixed at construction. State 0
 * gathers six inputs plus a Context and returns a UserProfileViewModel. State 1 configures an HTTP
 * client and a downloader, builds a configuration for the "LibGlobalFetchLib" namespace, and
 * returns an nu.c_2 over them. The state 1 path shares modules through the map j0_2.b, guarded by
 * the lock on j0_2.a, so repeated calls reuse one set of database, provider and coordinator
 * objects while each call gets a fresh configuration. Both constructors fill the same fields, but
 * what each field holds differs by mode.
 */
package app.download.di;

import android.content.Context;
import android.os.Handler;

import com.valbeto.libraries.actions.data.UserProfileDeepLinkData;

import app.date.DisplayDateFormatter;
import app.login.domain.GetUserProfileUseCase;
import app.login.domain.UpdateProfileUseCase;
import app.download4.ContextHolder;
import app.downloader.FileDownloaderChuckerConfig;
import okhttp3.logging.HttpLoggingInterceptor;
import network.ApiClient;
import app.download.j0_2;
import app.download.l0_2;
import app.download.m0_2;
import app.auth.paytoken.AddPayTokenInterceptor;
import app.auth.paytoken.PayTokenAuthenticator;
import qo.r3_2;
import upload.UploadImageFileUseCase;
import okhttp3.EventListener;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

public final class DownloadServiceFactory implements dagger.internal.Factory {
    /**
     * Selects the branch in get(). The first constructor sets 0 and the second sets 1; any value
     * other than 0 takes the default branch.
     */
    public final int state;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;
    public final javax.inject.Provider fifthProvider;
    public final javax.inject.Provider sixthProvider;
    /**
     * In state 0 this holds a Provider, which get() casts back and asks for the Context. In state 1
     * it holds the ContextHolder.
     */
    public final Object contextOrHolder;

    /**
     * State 0 constructor. The first six arguments yield, in order, the update use case, the
     * profile use case, the deep-link data, the date formatter, the upload use case and the
     * ApiClient; contextOrHolder yields the Context.
     */
    public DownloadServiceFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider,
                                  javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider,
                                  javax.inject.Provider sixthProvider, javax.inject.Provider contextOrHolder) {
        this.state = 0;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.contextOrHolder = contextOrHolder;
    }

    /**
     * State 1 constructor. The six providers yield, in order, the Context, the pay-token
     * interceptor, the pay-token authenticator, the request interceptor, the logging interceptor
     * and the config that carries the enabled flag.
     */
    public DownloadServiceFactory(ContextHolder contextHolder,
                                  javax.inject.Provider firstProvider, javax.inject.Provider secondProvider,
                                  javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider,
                                  javax.inject.Provider sixthProvider) {
        this.state = 1;
        this.contextOrHolder = contextHolder;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }

    /**
     * Every call asks each provider again, so each call returns a new object; only the shared
     * modules of state 1 outlive a call.
     */
    @Override
    public final Object get() {
        switch (state) {
            case 0:
                UpdateProfileUseCase updateProfileUseCase = (UpdateProfileUseCase) this.firstProvider.get();
                GetUserProfileUseCase getUserProfileUseCase = (GetUserProfileUseCase) this.secondProvider.get();
                UserProfileDeepLinkData userProfileDeepLinkData = (UserProfileDeepLinkData) this.thirdProvider.get();
                DisplayDateFormatter displayDateFormatter = (DisplayDateFormatter) this.fourthProvider.get();
                UploadImageFileUseCase uploadImageFileUseCase = (UploadImageFileUseCase) this.fifthProvider.get();
                ApiClient apiClient = (ApiClient) this.sixthProvider.get();
                Context context = (Context) ((javax.inject.Provider) this.contextOrHolder).get();
                return new UserProfileViewModel(updateProfileUseCase, getUserProfileUseCase, displayDateFormatter, uploadImageFileUseCase, apiClient, context);
            default:
                Context context2 = (Context) this.firstProvider.get();
                AddPayTokenInterceptor addPayTokenInterceptor = (AddPayTokenInterceptor) this.secondProvider.get();
                PayTokenAuthenticator payTokenAuthenticator = (PayTokenAuthenticator) this.thirdProvider.get();
                app.network.RequestInterceptor requestInterceptor = (app.network.RequestInterceptor) this.fourthProvider.get();
                HttpLoggingInterceptor appHttpLoggingInterceptor = (HttpLoggingInterceptor) this.fifthProvider.get();
                FileDownloaderChuckerConfig fileDownloaderChuckerConfig = (FileDownloaderChuckerConfig) this.sixthProvider.get();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "appContext");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addPayTokenInterceptor, "addPayTokenInterceptor");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payTokenAuthenticator, "payTokenAuthenticator");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestInterceptor, "chuckerInterceptor");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appHttpLoggingInterceptor, "appHttpLoggingInterceptor");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileDownloaderChuckerConfig, "fileDownloaderChuckerConfig");
                // All builder settings below are made before the OkHttpClient is built from the
                // builder, so any further setting has to go before that build.
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                builder.connectTimeout(20000L, timeUnit);
                builder.readTimeout(15000L, timeUnit);
                builder.followRedirects(true);
                builder.followSslRedirects(true);
                builder.retryOnConnectionFailure(false);
                // The pay-token interceptor goes in before the logging interceptor, and the calls
                // to addInterceptor keep this order as written.
                builder.addInterceptor(addPayTokenInterceptor);
                builder.authenticator(payTokenAuthenticator);
                builder.addInterceptor(appHttpLoggingInterceptor);
                builder.eventListener(EventListener.NONE);
                // Each call makes a fresh CookieManager whose ACCEPT_ALL policy takes cookies from
                // any server; it is wrapped in a JavaNetCookieJar as the builder's cookie jar.
                CookieManager cookieManager = new CookieManager();
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
                builder.cookieJar(new JavaNetCookieJar(cookieManager));
                // The original also switched on OkHttp 5's fast fallback here; the served OkHttp 4
                // has no such setting.
                // The request interceptor is added last, and only when enabled is true; when
                // enabled is false the client is built without it.
                if (fileDownloaderChuckerConfig.getEnableRequestInChucker()) {
                    builder.addInterceptor(requestInterceptor);
                }
                OkHttpClient okHttpClient = builder.build();
                uu.a_2 downloader = new uu.a_2(okHttpClient);
                Context appContext = context2.getApplicationContext();
                su.g_2 logger = ru.b_2.f;
                iu.f_2 iDownloadSorter = ru.b_2.e;
                kotlin.jvm.internal.Intrinsics.checkNotNull(appContext, "appContext");
                // The path is derived from the application context rather than the caller's
                // context. The same path is derived again for the database storage when modules
                // are first created.
                String defaultStoragePath = su.f_2.k(appContext);
                su.b_2 storage = new su.b_2(appContext, defaultStoragePath);
                iu.l_2 defaultSortOrder = ru.b_2.c;

                // Sets a on the logger to true. When its b matches "fetch2", b is replaced with
                // the namespace string used below.
                if (logger instanceof su.g_2) {
                    logger.a = true;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(logger.b, "fetch2")) {
                        logger.b = "LibGlobalFetchLib";
                    }
                } else {
                    logger.a = true;
                }

                // The namespace string passed here must match the key used for j0_2.b and the
                // names given to the settings, counter and providers below. A mismatch would make
                // calls store or look up modules under a different key.
                iu.e_2 fetchConfig = new iu.e_2(
                        appContext,
                        "LibGlobalFetchLib",
                        2,
                        100L,
                        true,
                        downloader,
                        2,
                        logger,
                        true,
                        true,
                        iDownloadSorter,
                        true,
                        storage,
                        defaultSortOrder,
                        300000L,
                        true,
                        1,
                        true
                );
                // Reuse the shared modules of this namespace, or create and register them on first use
                j0_2.b_2 modules;
                // Every access to j0_2.b happens under the lock on j0_2.a, so two threads calling
                // get() at once cannot both miss the lookup and create two module sets for the
                // namespace.
                synchronized (j0_2.a) {
                    LinkedHashMap holders = j0_2.b;
                    j0_2.a_2 holder = (j0_2.a_2) holders.get("LibGlobalFetchLib");
                    if (holder != null) {
                        su.o_2 existingCounter = holder.a;
                        ju.j_2 existingDatabaseManager = holder.b;
                        md.g_2 existingDownloadProvider = holder.c;
                        r3_2 existingGroupProvider = holder.d;
                        Handler existingHandler = holder.e;
                        lu.b_2 existingNetworkProvider = holder.f;
                        l0_2 existingCoordinator = holder.g;
                        // Reuses the stored members but pairs them with this call's fetchConfig,
                        // so configuration settings apply per call while the shared state stays
                        // single.
                        modules = new j0_2.b_2(fetchConfig, existingCounter, existingDatabaseManager,
                                existingDownloadProvider, existingGroupProvider, existingHandler,
                                existingNetworkProvider, existingCoordinator);
                    } else {
                        su.o_2 newCounter = new su.o_2(null, "LibGlobalFetchLib");
                        m0_2 settings = new m0_2("LibGlobalFetchLib");
                        // These six ku objects are passed to the database config in this order.
                        ku.a_2[] strategies = {new ku.d_2(), new ku.g_2(), new ku.f_2(), new ku.c_2(), new ku.b_2(),
                                new ku.e_2()};
                        String storagePath = su.f_2.k(appContext);
                        su.b_2 databaseStorage = new su.b_2(appContext, storagePath);
                        ju.i databaseConfig = new ju.i(appContext, "LibGlobalFetchLib", logger, strategies, settings,
                                true, databaseStorage);
                        ju.j_2 databaseManager = new ju.j_2(databaseConfig);
                        md.g_2 downloadProvider = new md.g_2(databaseManager);
                        lu.b_2 networkProvider = new lu.b_2("LibGlobalFetchLib");
                        r3_2 groupProvider = new r3_2("LibGlobalFetchLib", downloadProvider);
                        Handler uiHandler = j0_2.c;
                        l0_2 coordinator = new l0_2("LibGlobalFetchLib", groupProvider, downloadProvider, uiHandler);
                        // The modules are built before the holder is stored because the holder
                        // takes modules.a, which is read from the built modules.
                        modules = new j0_2.b_2(fetchConfig, newCounter, databaseManager, downloadProvider,
                                groupProvider, uiHandler, networkProvider, coordinator);
                        qu.a_2 queueHandler = modules.a;
                        // Registers the holder under the namespace, so the next call for the same
                        // namespace takes the reuse branch above.
                        holders.put("LibGlobalFetchLib", new j0_2.a_2(newCounter, databaseManager, downloadProvider,
                                groupProvider, uiHandler, networkProvider, coordinator, queueHandler));
                    }
                    // This runs while the outer lock is still held. Under its own lock on a, c on
                    // modules.d goes up by one unless b is set; for example, two get() calls with
                    // b false take c from 0 to 2.
                    su.o_2 counter = modules.d;
                    synchronized (counter.a) {
                        if (!counter.b) {
                            counter.c++;
                        }
                        kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    }
                }
                // Unpacks the modules and the configuration they carry into nu.c_2. The namespace
                // is read back from configuration.b rather than from the literal.
                iu.e_2 configuration = modules.c;
                String namespace = configuration.b;
                su.o_2 referenceCounter = modules.d;
                Handler handler = modules.f;
                nu.a_2 handlerWrapper = modules.b;
                su.q_2 configLogger = configuration.h;
                l0_2 listenerCoordinator = modules.g;
                ju.j_2 databaseWrapper = modules.e;
                return new nu.c_2(namespace, configuration, referenceCounter, handler, handlerWrapper, configLogger,
                        listenerCoordinator, databaseWrapper);
        }
    }
}
