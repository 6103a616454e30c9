/*
 * Dagger factory shared by many bindings that each need one upstream value. get reads that value
 * from provider and then builds the result; module is only cast and checked for null. The id
 * decides the module type and also what provider must supply: a Retrofit, which retrofit.create
 * turns into an API interface, or a Context, used to build preference, tracking or image-loading
 * objects. A module or provider of the wrong type fails with ClassCastException on get, and
 * provider is queried again on every call.
 */
package app.di.providers2;

import android.content.Context;

import app.bookmark2.BookmarkApi;
import app.config2.AppServices;
import app.context2.AppContextHolder;
import app.context6.ContextHolder;
import app.di.providers3.FlagHolder;
import app.di2.AppDependencies;
import app.imageloader.GlideImageLoader;
import app.injection.CountryApi;
import app.installation.FidPreferences;
import app.provider.ContextWrapper;
import app.provider.ScreenInfoHolder;
import app.screen.ScreenContext;
import coroutines.CoroutinesModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import data.remote.update.UserUpdateApi;
import epaper.work.EpaperWorkDependencies;
import features.videofeed.boundary.VideoFeedApi;
import app.ui.text.TextResources;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import ralmeto.RalmetoApi;
import retrofit2.Retrofit;
import subscription.data.SubscriptionApi;
import tracking.DayEventTracking;
import prefs.TrackingPreferences;

/** Shared factory; {@link #id} selects what is built from {@link #module} and {@link #provider}. */
public final class ServiceFactory implements Factory {
    public final int id;
    public final Object module;
    public final Provider provider;

    /**
     * The provider's type must match what id expects: Retrofit for ids 0, 3, 5, 6, 7 and 8, and
     * Context for the others.
     */
    public ServiceFactory(Object module, Provider provider, int id) {
        this.id = id;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int id = this.id;
        Provider provider = this.provider;
        Object module = this.module;
        switch (id) {
            case 0:
                AppContext appContext = (AppContext) module;
                // The provider is read before the module's null check, so a failing provider
                // surfaces first. For example, id 0 with a Retrofit provider returns Retrofit's
                // generated UserUpdateApi implementation.
                Retrofit retrofit = (Retrofit) provider.get();
                appContext.getClass();
                // This Kotlin check throws if the provider gave null and names the parameter
                // retrofit in its message.
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                // Retrofit builds a proxy implementing the interface. In every Retrofit case (ids
                // 0, 3, 5, 6, 7 and 8) the result is null-checked and then cast.
                Object create = retrofit.create(UserUpdateApi.class);
                Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(HomeDataApi::class.java)");
                return (UserUpdateApi) create;
            case 1:
                AppDependencies appDependencies = (AppDependencies) module;
                Context context = (Context) provider.get();
                appDependencies.getClass();
                Intrinsics.checkNotNullParameter(context, "appContext");
                // A new DayEventTracking is built on each call from the provided context.
                return new DayEventTracking(context);
            case 2:
                EpaperWorkDependencies epaperWorkDependencies = (EpaperWorkDependencies) module;
                Context context2 = (Context) provider.get();
                epaperWorkDependencies.getClass();
                Intrinsics.checkNotNullParameter(context2, "appContext");
                // The image loader comes from the companion's getInstance, not from a new object
                // built here.
                return GlideImageLoader.Companion.getInstance(context2);
            case 3:
                FlagHolder flagHolder = (FlagHolder) module;
                Retrofit retrofit2 = (Retrofit) provider.get();
                flagHolder.getClass();
                Intrinsics.checkNotNullParameter(retrofit2, "retrofit");
                Object create2 = retrofit2.create(CountryApi.class);
                Intrinsics.checkNotNullExpressionValue(create2, "retrofit.create(OnBoardApi::class.java)");
                return (CountryApi) create2;
            case 4:
                AppServices appServices = (AppServices) module;
                Context context3 = (Context) provider.get();
                appServices.getClass();
                Intrinsics.checkNotNullParameter(context3, "appContext");
                // The provided Context must itself implement TextResources, or this cast throws
                // ClassCastException. The footer string must also be non-null.
                String footer = ((TextResources) context3).getFooter();
                Preconditions.checkNotNullFromProvides(footer);
                return footer;
            case 5:
                ScreenInfoHolder screenInfoHolder = (ScreenInfoHolder) module;
                Retrofit retrofit3 = (Retrofit) provider.get();
                screenInfoHolder.getClass();
                Intrinsics.checkNotNullParameter(retrofit3, "retrofit");
                Object create3 = retrofit3.create(RalmetoApi.class);
                Intrinsics.checkNotNullExpressionValue(create3, "retrofit.create(RalmetoApi::class.java)");
                return (RalmetoApi) create3;
            case 6:
                ScreenContext screenContext = (ScreenContext) module;
                Retrofit retrofit4 = (Retrofit) provider.get();
                screenContext.getClass();
                Intrinsics.checkNotNullParameter(retrofit4, "retrofit");
                Object create4 = retrofit4.create(SubscriptionApi.class);
                Intrinsics.checkNotNullExpressionValue(create4, "retrofit.create(SubscriptionDataApi::class.java)");
                return (SubscriptionApi) create4;
            case 7:
                CoroutinesModule coroutinesModule = (CoroutinesModule) module;
                Retrofit retrofit5 = (Retrofit) provider.get();
                coroutinesModule.getClass();
                Intrinsics.checkNotNullParameter(retrofit5, "retrofit");
                Object create5 = retrofit5.create(VideoFeedApi.class);
                Intrinsics.checkNotNullExpressionValue(create5, "retrofit.create(VideoDetailAPIService::class.java)");
                return (VideoFeedApi) create5;
            case 8:
                AppContextHolder appContextHolder = (AppContextHolder) module;
                Retrofit retrofit6 = (Retrofit) provider.get();
                appContextHolder.getClass();
                Intrinsics.checkNotNullParameter(retrofit6, "retrofit");
                Object create6 = retrofit6.create(BookmarkApi.class);
                Intrinsics.checkNotNullExpressionValue(create6, "retrofit.create(BookmarkApi::class.java)");
                return (BookmarkApi) create6;
            case 9:
                ContextHolder contextHolder = (ContextHolder) module;
                Context context4 = (Context) provider.get();
                contextHolder.getClass();
                Intrinsics.checkNotNullParameter(context4, "context");
                // Id 9 builds a new FidPreferences on each call from the provided context.
                return new FidPreferences(context4);
            default:
                // Every id from 10 up lands here: it casts module to ContextWrapper and builds a
                // new TrackingPreferences from the provided context.
                ContextWrapper contextWrapper = (ContextWrapper) module;
                Context context5 = (Context) provider.get();
                contextWrapper.getClass();
                Intrinsics.checkNotNullParameter(context5, "appContext");
                return new TrackingPreferences(context5);
        }
    }
}
