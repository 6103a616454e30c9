/*
 * Stand-in for libphonenumber-android's AssetsMetadataLoader, which R8 merged into the app under
 * this name (with a kind number): it loads phone-number metadata files for libphonenumber. The
 * served libphonenumber ships its metadata as class-path resources, not in the app's assets, so
 * the files are read from there.
 */
package assets;

import android.content.res.AssetManager;

import com.google.i18n.phonenumbers.MetadataLoader;

import java.io.InputStream;

public final class AssetSource implements MetadataLoader {
    public final AssetManager assets;
    public final int kind;

    public AssetSource(AssetManager assets, int kind) {
        this.assets = assets;
        this.kind = kind;
    }

    @Override
    public InputStream loadMetadata(String metadataFileName) {
        return MetadataLoader.class.getResourceAsStream(metadataFileName);
    }
}
