/*
 * Looks up the UTC time zone once, when the class is initialized.
 */
package app.json.deserializer;

import java.util.TimeZone;

public final class TimeZoneInitializer {
    static {
        TimeZone.getTimeZone("UTC");
    }
}
