/*
 * Builds the app's main HTTP client on top of an upstream client. Every setting of the upstream
 * client is carried into a new builder, and the app's header, auth, timeout, logging and fallback
 * interceptors and a token authenticator are layered on top. All collaborators arrive as providers
 * and are resolved on each get(), so any caching depends on the providers passed in. The fallback
 * interceptor gets an AtomicReference that is filled with the finished client only after
 * construction. When the stored preferences put the app inside the fallback window, the protocol
 * list is replaced before the build.
 */
package app.di4;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.config.sync.CleverTapHeaderInterceptor;
import app.config.sync.ServerHeaderInterceptor;
import app.di.provider.FallbackRequestConfigInterceptor;
import app.di.provider.HttpFallbackEvaluator;
import app.net.ChainInterceptor;
import app.network.RequestInterceptor;
import app.tracking2.AnalyticsTracker;
import auth3.AuthTokenInterceptor;
import auth3.DefaultHeaderInterceptor;
import auth3.TokenAuthenticator;
import okhttp3.EventListener;
import okhttp3.logging.HttpLoggingInterceptor;
import javax.inject.Provider;
import preferences.AppPreferences;
import timeout.TimeoutInterceptor;
import timeout.TimeoutInterceptorFactory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public final class HttpClientProvider implements Factory {
	public final Provider<OkHttpClient> upstreamClient;
	public final Provider<AuthTokenInterceptor> addAuthTokenInterceptor;
	public final Provider<TokenAuthenticator> tokenAuthenticator;
	public final Provider<DefaultHeaderInterceptor> addDefaultHeaderInterceptor;
	/**
	 * Its interceptor goes into the network interceptor list, unlike every other interceptor held
	 * here.
	 */
	public final Provider<ChainInterceptor> flipperInterceptor;
	public final Provider<RequestInterceptor> chuckerInterceptor;
	/**
	 * Always the TimeoutInterceptorFactory singleton; no constructor argument sets it.
	 */
	public final Provider<TimeoutInterceptor> timeoutInterceptor;
	public final Provider<ServerHeaderInterceptor> serverHeaderInterceptor;
	public final Provider<CleverTapHeaderInterceptor> clevertapTapHeaderInterceptor;
	/**
	 * Read twice per build: once to construct the fallback interceptor and once to decide whether
	 * the protocol list is replaced.
	 */
	public final Provider<AppPreferences> sharedPreferences;
	public final Provider<HttpLoggingInterceptor> httpLoggingInterceptor;
	public final Provider<AnalyticsTracker> remoteTechLogProvisioner;
	public final Provider<HttpFallbackEvaluator> httpFallbackEvaluator;
	public final AppDependencies module;

	/**
	 * Twelve providers fill thirteen fields because the timeout interceptor never comes from an
	 * argument. So the seventh provider feeds the server header field, and argument order must
	 * match the call in AppComponent2 exactly.
	 */
	public HttpClientProvider(AppDependencies appDependencies, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12) {
		TimeoutInterceptorFactory timeoutInterceptorFactory = TimeoutInterceptorFactory.InstanceHolder.INSTANCE;
		this.module = appDependencies;
		this.upstreamClient = provider;
		this.addAuthTokenInterceptor = provider2;
		this.tokenAuthenticator = provider3;
		this.addDefaultHeaderInterceptor = provider4;
		this.flipperInterceptor = provider5;
		this.chuckerInterceptor = provider6;
		this.timeoutInterceptor = timeoutInterceptorFactory;
		this.serverHeaderInterceptor = provider7;
		this.clevertapTapHeaderInterceptor = provider8;
		this.sharedPreferences = provider9;
		this.httpLoggingInterceptor = provider10;
		this.remoteTechLogProvisioner = provider11;
		this.httpFallbackEvaluator = provider12;
	}

	@Override
	public final Object get() {
		// Every call resolves all thirteen providers and builds a new client; nothing is cached in
		// this class.
		OkHttpClient upstreamOkHttpClient = this.upstreamClient.get();
		AuthTokenInterceptor authTokenInterceptor = this.addAuthTokenInterceptor.get();
		TokenAuthenticator authenticator = this.tokenAuthenticator.get();
		DefaultHeaderInterceptor defaultHeaderInterceptor = this.addDefaultHeaderInterceptor.get();
		ChainInterceptor chainInterceptor = this.flipperInterceptor.get();
		RequestInterceptor requestInterceptor = this.chuckerInterceptor.get();
		TimeoutInterceptor timeoutInterceptor = this.timeoutInterceptor.get();
		ServerHeaderInterceptor serverHeaderInterceptor = this.serverHeaderInterceptor.get();
		CleverTapHeaderInterceptor cleverTapHeaderInterceptor = this.clevertapTapHeaderInterceptor.get();
		AppPreferences appPreferences = this.sharedPreferences.get();
		HttpLoggingInterceptor httpLoggingInterceptor = this.httpLoggingInterceptor.get();
		AnalyticsTracker analyticsTracker = this.remoteTechLogProvisioner.get();
		HttpFallbackEvaluator httpFallbackEvaluator = this.httpFallbackEvaluator.get();
		// Throws NullPointerException if the module is null, although no module value is read
		// afterwards.
		this.module.getClass();
		Intrinsics.checkNotNullParameter(upstreamOkHttpClient, "upstreamClient");
		Intrinsics.checkNotNullParameter(authTokenInterceptor, "addAuthTokenInterceptor");
		Intrinsics.checkNotNullParameter(authenticator, "tokenAuthenticator");
		Intrinsics.checkNotNullParameter(defaultHeaderInterceptor, "addDefaultHeaderInterceptor");
		Intrinsics.checkNotNullParameter(chainInterceptor, "flipperOkHttpInterceptor");
		Intrinsics.checkNotNullParameter(requestInterceptor, "chuckerInterceptor");
		Intrinsics.checkNotNullParameter(timeoutInterceptor, "timeoutInterceptor");
		Intrinsics.checkNotNullParameter(serverHeaderInterceptor, "serverHeaderInterceptor");
		Intrinsics.checkNotNullParameter(cleverTapHeaderInterceptor, "clevertapTapHeaderInterceptor");
		Intrinsics.checkNotNullParameter(appPreferences, "appDefaultSharedPreferences");
		Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "appHttpLoggingInterceptor");
		Intrinsics.checkNotNullParameter(analyticsTracker, "coreRemoteTechLogProvisioner");
		Intrinsics.checkNotNullParameter(httpFallbackEvaluator, "httpFallbackEvaluator");
		// Lets the fallback interceptor reach the client built below.
		final java.util.concurrent.atomic.AtomicReference atomicReference = new java.util.concurrent.atomic.AtomicReference();
		// The builder takes every setting of the upstream client, including its interceptor lists,
		// so upstream settings carry over and the additions below stack on top of them.
		OkHttpClient.Builder okHttpClientBuilder = upstreamOkHttpClient.newBuilder();
		// Application interceptors run in the order added, after the upstream ones: default
		// headers, auth token, request, CleverTap headers, timeout, server headers, logging, and
		// the fallback interceptor last.
		okHttpClientBuilder.addInterceptor(defaultHeaderInterceptor);
		okHttpClientBuilder.addInterceptor(authTokenInterceptor);
		okHttpClientBuilder.addInterceptor(requestInterceptor);
		okHttpClientBuilder.addInterceptor(cleverTapHeaderInterceptor);
		// Replaces the authenticator copied from upstream instead of combining with it.
		okHttpClientBuilder.authenticator(authenticator);
		// Added to the network list, after the upstream network interceptors, so it runs per
		// network attempt rather than once per call.
		okHttpClientBuilder.addNetworkInterceptor(chainInterceptor);
		okHttpClientBuilder.addInterceptor(timeoutInterceptor);
		okHttpClientBuilder.addInterceptor(serverHeaderInterceptor);
		okHttpClientBuilder.addInterceptor(httpLoggingInterceptor);
		// Overwrites the event listener copied from the upstream client with EventListener.NONE,
		// whatever upstream had.
		okHttpClientBuilder.eventListener(EventListener.NONE);
		// The reference is still empty when this interceptor is built; it only holds the client
		// once the build below has finished.
		okHttpClientBuilder.addInterceptor(new FallbackRequestConfigInterceptor(atomicReference, appPreferences, analyticsTracker, httpFallbackEvaluator));
		// While the HTTP fallback applies, the client is limited to HTTP/1.1.
		if (httpFallbackEvaluator.isWithinFallbackWindow(appPreferences)) {
			// protocols() rejects an invalid list, drops SPDY_3 and clears the copied route database
			// when the list differs from the one copied from upstream.
			okHttpClientBuilder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
		}
		// The original also switched on OkHttp 5's fast fallback here; the served OkHttp 4 has no
		// such setting.
		OkHttpClient okHttpClient = okHttpClientBuilder.build();
		// Set only after construction, because the interceptor had to exist before the client;
		// until this line the reference holds null.
		atomicReference.set(okHttpClient);
		return okHttpClient;
	}
}
