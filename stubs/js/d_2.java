/*
 * Stand-in for Firebase Remote Config's config container: a set of values (a) with their fetch
 * time, experiments and personalization data. f is the fetch time given to in-app defaults.
 */
package js;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public final class d_2 {
    public static final Date f = new Date(0L);

    public final JSONObject a;
    public final Date b;
    public final JSONArray c;
    public final JSONObject d;

    public d_2(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject personalization) {
        this.a = configs;
        this.b = fetchTime;
        this.c = experiments;
        this.d = personalization;
    }
}
