/*
 * Builds the Retrofit instance from the module's stored base URL, a JSON converter factory and an
 * HTTP client reached through a lazy. Base URL validation runs on every get(), while the HTTP
 * client is built only when the lazy is first read. Call adapters and converters are ordered so
 * that platform defaults and built-in converters come in a fixed position around the supplied
 * converter.
 */
package app.di4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import app.network.result.NetworkClientFactory;
import dagger.Lazy;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitProvider implements Factory {
	public final javax.inject.Provider<OkHttpClient> okHttpClientProvider;
	public final javax.inject.Provider<Converter.Factory> converterFactoryProvider;
	public final AppDependencies module;

	public RetrofitProvider(AppDependencies appDependencies, javax.inject.Provider<OkHttpClient> provider, javax.inject.Provider<Converter.Factory> provider2) {
		this.module = appDependencies;
		this.okHttpClientProvider = provider;
		this.converterFactoryProvider = provider2;
	}

	@Override
	public final Object get() {
		// DoubleCheck.lazy defers the client provider until the lazy is first read and reuses the
		// result afterwards, so get() itself builds no client.
		Lazy okhttpClient = DoubleCheck.lazy(this.okHttpClientProvider);
		Converter.Factory converterFactory = this.converterFactoryProvider.get();
		this.module.getClass();
		Intrinsics.checkNotNullParameter(okhttpClient, "okhttpClient");
		Intrinsics.checkNotNullParameter(converterFactory, "converterFactory");
		// Read fresh on each get(); a null value throws NullPointerException with the message
		// "baseUrl == null". The last path segment must be empty, meaning the path ends in a slash:
		// a path of /api/ passes, while /api throws IllegalArgumentException.
		String baseUrl = this.module.sessionStore.baseUrl;
		NetworkClientFactory networkClientFactory = new NetworkClientFactory(okhttpClient);
		// The builder puts the built-in converters ahead of the supplied converter and adds the
		// platform's callback executor and default call adapters.
		return new Retrofit.Builder().callFactory(networkClientFactory).baseUrl(baseUrl).addConverterFactory(converterFactory).build();
	}
}
