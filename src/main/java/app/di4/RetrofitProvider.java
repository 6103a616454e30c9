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
import xw.HttpUrl;
import xw.OkHttpClient;
import zx.BuiltInConverters;
import zx.Converter;
import zx.OptionalConverterFactory;
import zx.Platform;
import zx.Retrofit;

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
		Platform platformDetect = Platform.c;
		ArrayList arrayList = new ArrayList();
		ArrayList arrayList2 = new ArrayList();
		// Read fresh on each get(); a null value throws NullPointerException with the message
		// "baseUrl == null".
		String baseUrl = this.module.sessionStore.baseUrl;
		Objects.requireNonNull(baseUrl, "baseUrl == null");
		HttpUrl.Builder builder = new HttpUrl.Builder();
		builder.d(null, baseUrl);
		HttpUrl url = builder.a();
		List<String> list = url.pathSegments;
		// The last path segment must be empty, meaning the path ends in a slash. A path of /api/
		// gives segments api and empty, so it passes; /api gives only api and throws
		// IllegalArgumentException.
		if (!"".equals(list.get(list.size() - 1))) {
			throw new IllegalArgumentException("baseUrl must end in /: " + url);
		}
		NetworkClientFactory networkClientFactory = new NetworkClientFactory(okhttpClient);
		arrayList.add(converterFactory);
		Executor executorDefaultCallbackExecutor = platformDetect.a();
		// arrayList2 is never filled, so the call adapter list holds only the platform entries
		// added below.
		ArrayList arrayList3 = new ArrayList(arrayList2);
		zx.l_2 executorCallAdapterFactory = new zx.l_2(executorDefaultCallbackExecutor);
		List listSingletonList;
		// With flag a set, zx.f_2.a is placed ahead of the executor-based factory; call adapter
		// factories are consulted in list order, so the first match wins.
		if (platformDetect.a) {
			listSingletonList = Arrays.asList(zx.f_2.a, executorCallAdapterFactory);
		} else {
			listSingletonList = Collections.singletonList(executorCallAdapterFactory);
		}
		arrayList3.addAll(listSingletonList);
		// Capacity is the supplied converters plus BuiltInConverters plus one when flag a is set:
		// one supplied converter with the flag set gives 3.
		ArrayList arrayList4 = new ArrayList(arrayList.size() + 1 + (platformDetect.a ? 1 : 0));
		// BuiltInConverters go first so they are tried before the JSON converter, and the optional
		// converter, when present, goes last.
		arrayList4.add(new BuiltInConverters());
		arrayList4.addAll(arrayList);
		arrayList4.addAll(platformDetect.a ? Collections.singletonList(OptionalConverterFactory.INSTANCE) : Collections.emptyList());
		return new Retrofit(networkClientFactory, url, Collections.unmodifiableList(arrayList4), Collections.unmodifiableList(arrayList3), executorDefaultCallbackExecutor);
	}
}
