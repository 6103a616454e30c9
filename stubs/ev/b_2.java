/*
 * Stand-in for libphonenumber's regex cache as the app's code builds it (no size argument): hands
 * on to the library's public RegexCache, a: the compiled pattern of a regex.
 */
package ev;

import com.google.i18n.phonenumbers.internal.RegexCache;

import java.util.regex.Pattern;

public class b_2 {
    private final RegexCache cache = new RegexCache(100);

    public Pattern a(String regex) {
        return cache.getPatternForRegex(regex);
    }
}
