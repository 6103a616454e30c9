/*
 * Stand-in for libphonenumber's PhoneNumberUtil as R8 inlined its construction into the app: its
 * logger, and the constructor from a metadata source and the map of country calling codes to
 * regions, which the library keeps package-private. It builds the library's PhoneNumberUtil
 * through that constructor.
 */
package phonenumbers;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.metadata.source.MetadataSource;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public final class MetadataRepository {
    public static final Logger logger = Logger.getLogger(PhoneNumberUtil.class.getName());

    public final PhoneNumberUtil phoneNumberUtil;

    public MetadataRepository(MetadataSource metadataSource, Map<Integer, List<String>> countryCodeToRegions) {
        try {
            Constructor<PhoneNumberUtil> constructor =
                PhoneNumberUtil.class.getDeclaredConstructor(MetadataSource.class, Map.class);
            constructor.setAccessible(true);
            this.phoneNumberUtil = constructor.newInstance(metadataSource, countryCodeToRegions);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
