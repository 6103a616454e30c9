/*
 * Each get() builds a new converter object for the application/json media type from the value
 * configured by JsonConfigurator.INSTANCE; AppComponent2 caches the result with DoubleCheck.
 */
package app.di4;

import injection.Factory;
import xw.MediaType;

public final class JsonConverterProvider implements Factory {
	public final ServiceBundle module;

	public JsonConverterProvider(ServiceBundle serviceBundle) {
		this.module = serviceBundle;
	}

	@Override
	public final Object get() {
		this.module.getClass();
		MediaType mediaType = yw.c_2.a("application/json");
		tw.m_2 json = b1.h_2.e(JsonConfigurator.INSTANCE);
		return new kt.b_2(mediaType, new kt.d_2.a_2(json));
	}
}
