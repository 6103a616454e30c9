/*
 * Builds one of several dependency objects on demand, as a Dagger Factory that merges many
 * bindings into one class keyed by an integer selector. Most cases cast the stored source to a
 * module type, take a Retrofit from the injected provider and return retrofit.create for one API
 * interface. Selectors that get() does not list fall through to createSubscriptionApi, which
 * yields a SubscriptionApi for 4, 5, 9 and any other value. Selector, source and provider are
 * fixed at construction, so an instance always yields the same kind of object.
 */
package app.di.providers2;

import analytics.tracking.SessionEventTracker;
import android.content.Context;
import app.analytics2.SdkUtils;
import app.auth.paytoken.AddPayTokenInterceptor;
import app.auth.paytoken.PayTokenProviderImpl;
import app.categories.di.ConfigHolder;
import app.config.remote.ConfigApiService;
import app.deeplink10.CategoryPreferenceDeepLink;
import app.di4.AppDependencies;
import app.download4.ContextHolder;
import app.imageloader.GlideImageLoader;
import app.images.ImageLoaderModule;
import app.module.ScreenInfoHolder;
import app.referral.ReferralValidationApi;
import app.screen.ScreenContext;
import app.subscription.api.SubscriptionApi;
import app.ui.base.ScreenInfo;
import app.update.ResultUnwrapper;
import applist.AppListApi;
import category.preference.remote.CysaTraApiService;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import notification.remote.NotificationApi;
import notifications.NotificationApiHolder;
import retrofit2.Retrofit;
import subscriptioncommon.SubscriptionCommonHolder;

public final class ApiSwitchProvider implements Factory {
	// Picks which of the merged bindings this factory provides.
	public final int selector;
	/**
	 * Module object whose runtime type must match the selector, because each case casts it to a
	 * different class; a mismatch throws ClassCastException in get(). Beyond a null check it takes
	 * no part in building the result.
	 */
	public final Object source;
	/**
	 * Despite its name, supplies whatever the chosen case needs, which is not a Retrofit in cases
	 * 0, 1 and 8. It is asked once per get(), before the source is null-checked.
	 */
	public final Provider retrofitProvider;
	
	/**
	 * Stores the values as given; a wrong source type or a null surfaces only when get() runs.
	 */
	public ApiSwitchProvider(final Object source, final Provider provider, final int selector) {
		this.selector = selector;
		this.source = source;
		this.retrofitProvider = provider;
	}
	
	/**
	 * Covers selectors 4, 5, 9 and every unlisted value; the branches differ only in the type the
	 * source is cast to, and each calls retrofit.create anew, so nothing is cached between calls.
	 */
	public final SubscriptionApi createSubscriptionApi() {
		switch (this.selector) {
			// Used for any selector other than 4, 5 and 9, such as 11 or -1, and then requires a
			// SubscriptionCommonHolder source.
			default: {
				final SubscriptionCommonHolder subscriptionCommonHolder = (SubscriptionCommonHolder)this.source;
				final Retrofit retrofit = (Retrofit)this.retrofitProvider.get();
				// getClass() on a null source throws NullPointerException; the result is
				// discarded, so this line only enforces that the source is present.
				subscriptionCommonHolder.getClass();
				Intrinsics.checkNotNullParameter(retrofit, "retrofit");
				final Object create = retrofit.create(SubscriptionApi.class);
				Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(SubscriptionCommonApi::class.java)");
				return (SubscriptionApi)create;
			}
			case 4: {
				final SubscriptionCommonHolder subscriptionCommonHolder2 = (SubscriptionCommonHolder)this.source;
				final Retrofit retrofit2 = (Retrofit)this.retrofitProvider.get();
				subscriptionCommonHolder2.getClass();
				Intrinsics.checkNotNullParameter(retrofit2, "retrofit");
				final Object create2 = retrofit2.create(SubscriptionApi.class);
				Intrinsics.checkNotNullExpressionValue(create2, "retrofit.create(SubscriptionCommonApi::class.java)");
				return (SubscriptionApi)create2;
			}
			case 5: {
				final ScreenContext screenContext = (ScreenContext)this.source;
				final Retrofit retrofit3 = (Retrofit)this.retrofitProvider.get();
				screenContext.getClass();
				Intrinsics.checkNotNullParameter(retrofit3, "retrofit");
				final Object create3 = retrofit3.create(SubscriptionApi.class);
				Intrinsics.checkNotNullExpressionValue(create3, "retrofit.create(SubscriptionCommonApi::class.java)");
				return (SubscriptionApi)create3;
			}
			case 9: {
				final ResultUnwrapper resultUnwrapper = (ResultUnwrapper)this.source;
				final Retrofit retrofit4 = (Retrofit)this.retrofitProvider.get();
				resultUnwrapper.getClass();
				Intrinsics.checkNotNullParameter(retrofit4, "retrofit");
				final Object create4 = retrofit4.create(SubscriptionApi.class);
				Intrinsics.checkNotNullExpressionValue(create4, "retrofit.create(SubscriptionCommonApi::class.java)");
				return (SubscriptionApi)create4;
			}
		}
	}
	
	/**
	 * Fixes the selector at 5: get() falls through its default into createSubscriptionApi, whose
	 * case 5 casts the source to ScreenContext and returns retrofit.create(SubscriptionApi.class).
	 */
	public static ApiSwitchProvider create(final ScreenContext screenContext, final Provider provider) {
		return new ApiSwitchProvider(screenContext, provider, 5);
	}
	
	/**
	 * Handles 0, 1, 2, 3, 6, 7, 8 and 10 directly and hands every other selector to
	 * createSubscriptionApi; each call builds a new object.
	 */
	@Override
	public final Object get() {
		switch (this.selector) {
			default: {
				return this.createSubscriptionApi();
			}
			// Case 0 treats the provider's value as an application Context and builds the image
			// loader from it.
			case 0: {
				final ImageLoaderModule imageLoaderModule = (ImageLoaderModule)this.source;
				final Context context = (Context)this.retrofitProvider.get();
				imageLoaderModule.getClass();
				Intrinsics.checkNotNullParameter(context, "appContext");
				return GlideImageLoader.Companion.getInstance(context);
			}
			// Case 1 wraps the provided ScreenInfo in a new SessionEventTracker instead of a
			// Retrofit service.
			case 1: {
				final ScreenInfoHolder screenInfoHolder = (ScreenInfoHolder)this.source;
				final ScreenInfo screenInfo = (ScreenInfo)this.retrofitProvider.get();
				screenInfoHolder.getClass();
				Intrinsics.checkNotNullParameter(screenInfo, "screenInfo");
				return new SessionEventTracker(screenInfo);
			}
			case 2: {
				final CategoryPreferenceDeepLink categoryPreferenceDeepLink = (CategoryPreferenceDeepLink)this.source;
				final Retrofit retrofit = (Retrofit)this.retrofitProvider.get();
				categoryPreferenceDeepLink.getClass();
				Intrinsics.checkNotNullParameter(retrofit, "retrofit");
				final Object create = retrofit.create(CysaTraApiService.class);
				Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(Category\u2026efAPIService::class.java)");
				return (CysaTraApiService)create;
			}
			case 3: {
				final ConfigHolder configHolder = (ConfigHolder)this.source;
				final Retrofit retrofit2 = (Retrofit)this.retrofitProvider.get();
				configHolder.getClass();
				Intrinsics.checkNotNullParameter(retrofit2, "retrofit");
				final Object create2 = retrofit2.create(ReferralValidationApi.class);
				Intrinsics.checkNotNullExpressionValue(create2, "retrofit.create(ReferralApi::class.java)");
				return (ReferralValidationApi)create2;
			}
			case 6: {
				final AppDependencies appDependencies = (AppDependencies)this.source;
				final Retrofit retrofit3 = (Retrofit)this.retrofitProvider.get();
				appDependencies.getClass();
				Intrinsics.checkNotNullParameter(retrofit3, "retrofit");
				final Object create3 = retrofit3.create(ConfigApiService.class);
				Intrinsics.checkNotNullExpressionValue(create3, "retrofit.create(ConfigAPIService::class.java)");
				return (ConfigApiService)create3;
			}
			case 7: {
				final SdkUtils sdkUtils = (SdkUtils)this.source;
				final Retrofit retrofit4 = (Retrofit)this.retrofitProvider.get();
				sdkUtils.getClass();
				Intrinsics.checkNotNullParameter(retrofit4, "retrofit");
				final Object create4 = retrofit4.create(AppListApi.class);
				Intrinsics.checkNotNullExpressionValue(create4, "retrofit.create(PrilaViaApi::class.java)");
				return (AppListApi)create4;
			}
			// Case 8 wraps the provided PayTokenProviderImpl in a new AddPayTokenInterceptor.
			case 8: {
				final ContextHolder contextHolder = (ContextHolder)this.source;
				final PayTokenProviderImpl payTokenProviderImpl = (PayTokenProviderImpl)this.retrofitProvider.get();
				contextHolder.getClass();
				Intrinsics.checkNotNullParameter(payTokenProviderImpl, "payTokenProviderImpl");
				return new AddPayTokenInterceptor(payTokenProviderImpl);
			}
			case 10: {
				final NotificationApiHolder notificationApiHolder = (NotificationApiHolder)this.source;
				final Retrofit retrofit5 = (Retrofit)this.retrofitProvider.get();
				notificationApiHolder.getClass();
				Intrinsics.checkNotNullParameter(retrofit5, "retrofit");
				final Object create5 = retrofit5.create(NotificationApi.class);
				Intrinsics.checkNotNullExpressionValue(create5, "retrofit.create(NotificationApi::class.java)");
				return (NotificationApi)create5;
			}
		}
	}
}
