/*
 * Loads phone-number metadata from bundled proto resources. One shared MetadataCache and the given
 * MetadataSource are handed to two QuareVelParser instances, one with a proto reader and one
 * with a caching wrapper around a base reader. The same cache and source also go to a TableHolder
 * fed by the alternate-formats loader.
 */
package quarevel;

import app.installation.TableHolder;
import app.support.QuareVelParser;
import metadataapi.MetadataSource;
import metadatadefaults.MetadataCache;
import metadatadefaults.MetadataResourceFactory;
import metadatareaders.CachingMetadataReader;
import metadatareaders.MetadataBaseReader;
import metadatareaders.MetadataProtoReader;
import metadatareaders.ResourceStreamLoader;

public final class QuareVelInitializer {
	public final MetadataCache metadataCache;
	public final ResourceStreamLoader quareVel;

	public QuareVelInitializer(MetadataSource quareVelSource) {
		// The cache is created first because both parsers and the TableHolder below receive this
		// same instance.
		this.metadataCache = new MetadataCache();
		this.quareVel = new ResourceStreamLoader("/io/michaelrocks/libphonenumber/android/data/PhoneNumberMetadataProto");
		new ResourceStreamLoader("/io/michaelrocks/libphonenumber/android/data/ShortNumberMetadataProto");
		ResourceStreamLoader alternateFormatsLoader = new ResourceStreamLoader("/io/michaelrocks/libphonenumber/android/data/PhoneNumberAlternateFormatsProto");
		new QuareVelParser(quareVelSource, this.metadataCache, new MetadataProtoReader());
		new QuareVelParser(quareVelSource, this.metadataCache, new CachingMetadataReader(new MetadataBaseReader()));
		new TableHolder(alternateFormatsLoader, quareVelSource, this.metadataCache);
	}

	// Builds the metadata readers once when the class is loaded; the instance itself is not kept.
	static {
		new QuareVelInitializer(new MetadataResourceFactory());
	}
}
