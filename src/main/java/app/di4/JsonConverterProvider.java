/*
 * Each get() builds a new converter object for the application/json media type from the value
 * configured by JsonConfigurator.INSTANCE; AppComponent2 caches the result with DoubleCheck.
 */
package app.di4;

import dagger.internal.Factory;
import xw.MediaType;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class JsonConverterProvider implements Factory {
	public final ServiceBundle module;

	public JsonConverterProvider(ServiceBundle serviceBundle) {
		this.module = serviceBundle;
	}

	@Override
	public final Object get() {
		this.module.getClass();
		MediaType mediaType = yw.c_2.a("application/json");
		Json json = JsonKt.Json(Json.Default, JsonConfigurator.INSTANCE);
		return retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory.create(json, mediaType);
	}
}
