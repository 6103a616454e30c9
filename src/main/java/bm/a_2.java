/*
 * R8-merged holder of static helpers that the app's code calls: v formats a message the way Guava's
 * Strings.lenientFormat does, and o gives libphonenumber's map of country calling codes to regions.
 */
package bm;

import com.google.common.base.Strings;
import com.google.i18n.phonenumbers.CountryCodeToRegionCodeMap;

import java.util.List;
import java.util.Map;

public final class a_2 {

    public static String v(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }

    public static Map<Integer, List<String>> o() {
        return CountryCodeToRegionCodeMap.getCountryCodeToRegionCodeMap();
    }
}
