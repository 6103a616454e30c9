/*
 * Chooses one of a dozen object constructions by providerIndex, each pairing a module object kept
 * in dependency with a value pulled from dependencyProvider on every call. get() casts both to the
 * types that index expects, then asks the provided Retrofit for an API interface through b(Class),
 * wraps the provided value in a new object, or reads a string or DAO. Indexes 2 and 3 go through
 * resolveString, and every index outside 0 to 10 falls to the WebBridgeDbModule branch. Whoever
 * builds an instance must match the index to both argument types, because a mismatch only shows up
 * as a ClassCastException at the cast inside get().
 */
package app.di5;

import android.content.Context;

import app.auth.repository.AuthRepository;
import app.context2.AppContextHolder;
import app.deeplink5.UserProfileDeepLinkHandler;
import app.deps.AppDependencies;
import app.di4.ServiceBundle;
import app.download4.FileDownloader;
import app.epaper.imagerequest.ImageRequestHandler;
import app.installation.MigrationPreferences;
import app.login.domain.LoginScreenInfo;
import network.ApiClient;
import app.qualelia.SocialCountsUseCases;
import app.subscription.api.SubscriptionApi;
import app.ui.text.TextResources;
import app.upload.UploadApi;
import app.util2.AppUtils;
import app.alrolin.WebKeyValueDao;
import usersyncdi.UserSyncModule;
import auth3.AuthUidProvider;
import com.bhaskar.divyamarathi.R;
import com.valbeto.libraries.webbridge.data.datasource.local.database.WebDatabase;
import epaper.api.EpaperEditionApi;
import app.images.ImageLoaderModule;
import playback.ApplicationContextHolder;
import settings.SettingsModule;
import usersync.UserSyncApi;
import webbridge.WebBridgeDbModule;
import retrofit2.Retrofit;

public final class ServiceFactory implements dagger.internal.Factory {
    // Selects which module binding this factory delegates to.
    public final int providerIndex;
    /**
     * Its value's type depends on providerIndex: a Retrofit for 0, 7, 9 and 10, a Context for 2, 3, 5
     * and 8.
     */
    public final javax.inject.Provider dependencyProvider;
    /**
     * Every branch calls getClass() on the cast module, so a null dependency throws
     * NullPointerException before anything is built.
     */
    public final Object dependency;
    /**
     * Arguments arrive as module, provider, index; AppComponent, for example, passes
     * (ContextHolder, AdConfigHolder, 0) to get an EpaperEditionApi.
     */
    public ServiceFactory(Object obj, javax.inject.Provider dependencyProvider, int i) {
        this.providerIndex = i;
        this.dependency = obj;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Index 2 casts dependency to ApplicationContextHolder and takes getButtonText from the
     * Context cast to TextResources; any other index here reads title_jobs_post_login from the
     * context's resources via AppDependencies.
     */
    public final String resolveString() {
        switch (this.providerIndex) {
            case 2:
                ApplicationContextHolder applicationContextHolder = (ApplicationContextHolder) this.dependency;
                Context context = (Context) this.dependencyProvider.get();
                applicationContextHolder.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "appContext");
                // The provided Context must also implement TextResources, or this cast throws.
                String buttonText = ((TextResources) context).getButtonText();
                AppUtils.requireNonNullProvides(buttonText);
                return buttonText;
            default:
                // get() sends only 2 and 3 here, so in practice this branch serves index 3.
                AppDependencies appDependencies = (AppDependencies) this.dependency;
                Context context2 = (Context) this.dependencyProvider.get();
                appDependencies.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "appContext");
                String string = context2.getResources().getString(R.string.title_jobs_post_login);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "appContext.resources.get…ng.title_jobs_post_login)");
                return string;
        }
    }

    @Override
    public final Object get() {
        switch (this.providerIndex) {
            case 0:
                app.notifications.storage.ContextHolder appModule = (app.notifications.storage.ContextHolder) this.dependency;
                // The provider is read on every call, and its b(EpaperEditionApi.class) result is
                // returned after a cast.
                Retrofit retrofit = (Retrofit) this.dependencyProvider.get();
                appModule.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object objB = retrofit.create(EpaperEditionApi.class);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(objB, "retrofit.create(EpaperEditionApi::class.java)");
                return (EpaperEditionApi) objB;
            case 1:
                ImageLoaderModule appModule2 = (ImageLoaderModule) this.dependency;
                FileDownloader fileDownloader = (FileDownloader) this.dependencyProvider.get();
                appModule2.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileDownloader, "fileDownloader");
                // Index 1 passes the provided FileDownloader to
                // ImageRequestHandler.Companion.create.
                return ImageRequestHandler.Companion.create(fileDownloader);
            case 2:
            case 3:
                // Both share resolveString, which tells them apart by the same providerIndex.
                return resolveString();
            case 4:
                UserProfileDeepLinkHandler dataModule = (UserProfileDeepLinkHandler) this.dependency;
                LoginScreenInfo loginScreenInfo = (LoginScreenInfo) this.dependencyProvider.get();
                dataModule.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginScreenInfo, "loginScreenInfo");
                // Index 4 wraps the provided LoginScreenInfo in a new ApiClient on every call.
                return new ApiClient(loginScreenInfo);
            case 5:
                app.context2.AppContextHolder appModule3 = (AppContextHolder) this.dependency;
                Context context2 = (Context) this.dependencyProvider.get();
                appModule3.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "appContext");
                return new SocialCountsUseCases(context2);
            case 6:
                ServiceBundle appContextModule = (ServiceBundle) this.dependency;
                AuthRepository authRepository = (AuthRepository) this.dependencyProvider.get();
                appContextModule.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authRepository, "authRepository");
                // Index 6 is the only branch that also reads a field of the module, its tracker.
                return new AuthUidProvider(authRepository, appContextModule.getTracker());
            case 7:
                app.download4.ContextHolder appModule4 = (app.download4.ContextHolder) this.dependency;
                Retrofit retrofit2 = (Retrofit) this.dependencyProvider.get();
                appModule4.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofit2, "retrofit");
                Object objB2 = retrofit2.create(SubscriptionApi.class);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(objB2, "retrofit.create(SubscriptionCommonApi::class.java)");
                return (SubscriptionApi) objB2;
            case 8:
                app.context6.ContextHolder appContextModule2 = (app.context6.ContextHolder) this.dependency;
                Context context3 = (Context) this.dependencyProvider.get();
                appContextModule2.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context3, "context");
                // Index 8 builds a new MigrationPreferences from the provided Context on every
                // call.
                return new MigrationPreferences(context3);
            case 9:
                SettingsModule dataModule2 = (SettingsModule) this.dependency;
                Retrofit retrofit3 = (Retrofit) this.dependencyProvider.get();
                dataModule2.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofit3, "retrofit");
                Object objB3 = retrofit3.create(UploadApi.class);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(objB3, "retrofit.create(UploadApi::class.java)");
                return (UploadApi) objB3;
            case 10:
                UserSyncModule syncModule = (UserSyncModule) this.dependency;
                Retrofit retrofit4 = (Retrofit) this.dependencyProvider.get();
                syncModule.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofit4, "retrofit");
                Object objB4 = retrofit4.create(UserSyncApi.class);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(objB4, "retrofit.create(UserSyncApi::class.java)");
                return (UserSyncApi) objB4;
            // Covers index 11 and any value outside 0 to 10: the key-value DAO is taken from the
            // provided WebDatabase.
            default:
                WebBridgeDbModule webBridgeDbModule = (WebBridgeDbModule) this.dependency;
                WebDatabase webDatabase = (WebDatabase) this.dependencyProvider.get();
                webBridgeDbModule.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webDatabase, "webDatabase");
                WebKeyValueDao keyValuePairDao = webDatabase.keyValuePairDao();
                AppUtils.requireNonNullProvides(keyValuePairDao);
                return keyValuePairDao;
        }
    }
}
