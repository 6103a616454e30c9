/*
 * Each get() builds a new converter object for the application/json media type from the value
 * configured by JsonConfigurator.INSTANCE; AppComponent2 caches the result with DoubleCheck.
 */
package app.di4;

import dagger.internal.Factory;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import okhttp3.MediaType;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

public final class JsonConverterProvider implements Factory {
	public final ServiceBundle module;

	public JsonConverterProvider(ServiceBundle serviceBundle) {
		this.module = serviceBundle;
	}

	@Override
	public final Object get() {
		this.module.getClass();
		MediaType mediaType = MediaType.get("application/json");
		Json json = JsonKt.Json(Json.Default, JsonConfigurator.INSTANCE.getJSON_CONFIG());
		return KotlinSerializationConverterFactory.create(json, mediaType);
	}
}
