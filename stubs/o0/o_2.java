/*
 * Stand-in for CleverTapAPI as the CleverTap code inlined into the app reaches it: g(context, id) is
 * getDefaultInstance (null when the SDK has no account), e() the account id, m() the product-config
 * controller, and b the instance's core state (b.b its config, b.h its callback manager, b.m its push tokens, b.i.d its
 * feature-flag controller, b.d its device info). c is the debug level that g hands to the SDK. Each
 * part works through the SDK's public API on the wrapped instance.
 */
package o0;

import android.content.Context;

import com.clevertap.android.sdk.CTFeatureFlagsListener;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.CoreState;
import com.clevertap.android.sdk.featureFlags.CTFeatureFlagsController;
import com.clevertap.android.sdk.product_config.CTProductConfigController;
import com.clevertap.android.sdk.product_config.CTProductConfigListener;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class o_2 {
    public static int c = CleverTapAPI.getDebugLevel();

    public final CleverTapAPI api;
    public final Core b;

    private o_2(CleverTapAPI api) {
        this.api = api;
        this.b = new Core(api);
    }

    public static o_2 g(Context context, String cleverTapId) {
        CleverTapAPI.setDebugLevel(c);
        CleverTapAPI api = CleverTapAPI.getDefaultInstance(context, cleverTapId);
        return api == null ? null : new o_2(api);
    }

    /** getGlobalInstance: the instance of the given account, null when there is none. */
    public static o_2 d(Context context, String accountId) {
        CleverTapAPI api = CleverTapAPI.getGlobalInstance(context, accountId);
        return api == null ? null : new o_2(api);
    }

    /** The instances the SDK holds by account id, read afresh on each use. */
    public static final Map<String, o_2> e = new AbstractMap<String, o_2>() {
        @Override
        public Set<Map.Entry<String, o_2>> entrySet() {
            Map<String, o_2> instances = new HashMap<>();
            HashMap<String, CleverTapAPI> held = CleverTapAPI.getInstances();
            if (held != null) {
                for (Map.Entry<String, CleverTapAPI> entry : held.entrySet()) {
                    instances.put(entry.getKey(), entry.getValue() == null ? null : new o_2(entry.getValue()));
                }
            }
            return instances.entrySet();
        }
    };

    public String e() {
        return api.getAccountId();
    }

    public ProductConfig m() {
        CTProductConfigController controller = api.productConfig();
        return controller == null ? null : new ProductConfig(api, controller);
    }

    /** The instance's config: a is the account id, e whether the account is analytics-only. */
    public static final class Config {
        public final CleverTapInstanceConfig config;
        public final String a;
        public final boolean e;

        Config(CleverTapInstanceConfig config) {
            this.config = config;
            this.a = config.getAccountId();
            this.e = config.isAnalyticsOnly();
        }
    }

    public static final class Core {
        public final Config b;
        public final Callbacks h;
        public final Controllers i;
        public final Device d;
        public final PushTokens m;

        Core(CleverTapAPI api) {
            CoreState state = api.getCoreState();
            this.m = new PushTokens(api);
            this.b = new Config(state.getConfig());
            this.h = new Callbacks(api);
            this.i = new Controllers(api, b);
            this.d = new Device(api, state.getContext(), b);
        }
    }

    /**
     * The push providers: i(type, token) registers a provider's token with the account; the field i
     * is the renderer that b(context, extras, id) posts a CleverTap push with.
     */
    public static final class PushTokens {
        private final CleverTapAPI api;
        public com.clevertap.android.sdk.pushnotification.INotificationRenderer i;

        public void b(Context context, android.os.Bundle extras, int notificationId) {
            if (i != null) {
                api.getCoreState().getPushProviders().setPushNotificationRenderer(i);
            }
            CleverTapAPI.createNotification(context, extras, notificationId);
        }

        PushTokens(CleverTapAPI api) {
            this.api = api;
        }

        public void i(com.clevertap.android.sdk.pushnotification.PushConstants.PushType type, String token) {
            if (type == com.clevertap.android.sdk.pushnotification.PushConstants.PushType.FCM) {
                api.pushFcmRegistrationId(token, true);
            }
        }
    }

    public static final class Callbacks {
        private final CleverTapAPI api;

        Callbacks(CleverTapAPI api) {
            this.api = api;
        }

        public void N0(CTFeatureFlagsListener listener) {
            api.setCTFeatureFlagsListener(listener);
        }

        public void O0(CTProductConfigListener listener) {
            api.setCTProductConfigListener(listener);
        }
    }

    public static final class Controllers {
        public final FeatureFlags d;

        Controllers(CleverTapAPI api, Config config) {
            CTFeatureFlagsController controller = api.featureFlag();
            this.d = controller == null ? null : new FeatureFlags(controller, config);
        }
    }

    /** The feature-flag controller: c tells whether it is ready, g holds the fetched flags. */
    public static final class FeatureFlags {
        private final CTFeatureFlagsController controller;
        private final Config config;
        public final Map<String, Boolean> g;

        FeatureFlags(CTFeatureFlagsController controller, Config config) {
            this.controller = controller;
            this.config = config;
            // A key is stored when the controller gives the same answer whatever default it is offered.
            this.g = new AbstractMap<String, Boolean>() {
                @Override
                public Boolean get(Object key) {
                    Boolean whenFalse = controller.get((String) key, false);
                    Boolean whenTrue = controller.get((String) key, true);
                    return whenFalse.equals(whenTrue) ? whenFalse : null;
                }

                @Override
                public Set<Entry<String, Boolean>> entrySet() {
                    return Collections.emptySet();
                }
            };
        }

        public boolean getC() {
            return controller.isInitialized();
        }

        public String d() {
            return config.a + ":async_feature_flags";
        }
    }

    /** Device info: g switches network-info reporting, e is the context, d the config. */
    public static final class Device {
        private final CleverTapAPI api;
        private boolean reporting;
        public final Context e;
        public final Config d;

        Device(CleverTapAPI api, Context context, Config config) {
            this.api = api;
            this.e = context;
            this.d = config;
        }

        public boolean getG() {
            return reporting;
        }

        public void setG(boolean enabled) {
            reporting = enabled;
            api.enableDeviceNetworkInfoReporting(enabled);
        }
    }

    /**
     * The product-config controller: a reads the activated values, b keeps the defaults the app set,
     * e is the config, j_3 the fetch settings, g the analytics queue that sends the fetch event and i
     * the metadata that records a requested fetch.
     */
    public static final class ProductConfig {
        public final CleverTapAPI api;
        public final CTProductConfigController controller;
        public final Activated a;
        public final HashMap<String, String> b = new HashMap<>();
        public final Config e;
        public final Settings j_3;
        public final Analytics g;
        public final Meta i;

        ProductConfig(CleverTapAPI api, CTProductConfigController controller) {
            this.api = api;
            this.controller = controller;
            this.e = new Config(api.getCoreState().getConfig());
            this.j_3 = new Settings(controller);
            this.g = new Analytics(api);
            this.i = new Meta(api);
            this.a = new Activated(controller, b);
        }

        public AtomicBoolean getC() {
            return new AtomicBoolean(controller.isInitialized());
        }

        public void k(HashMap<String, Object> defaults) {
            for (Map.Entry<String, Object> entry : defaults.entrySet()) {
                b.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
            controller.setDefaults(defaults);
        }

        public String f(String key) {
            return controller.getString(key);
        }

        public void b() {
            controller.activate();
        }
    }

    /** The activated values: get gives a key's fetched value, or null while only its default stands. */
    public static final class Activated {
        private final CTProductConfigController controller;
        private final Map<String, String> defaults;

        Activated(CTProductConfigController controller, Map<String, String> defaults) {
            this.controller = controller;
            this.defaults = defaults;
        }

        public String get(String key) {
            String value = controller.getString(key);
            return value == null || value.isEmpty() || value.equals(defaults.get(key)) ? null : value;
        }

        /** The SDK's own reset clears its stores; this view holds nothing to clear. */
        public void clear() {
        }
    }

    public static final class Settings {
        private final CTProductConfigController controller;

        Settings(CTProductConfigController controller) {
            this.controller = controller;
        }

        public String getB() {
            return controller.getSettings().getGuid();
        }

        public long c() {
            return controller.getLastFetchTimeStampInMillis();
        }

        public void f() {
            controller.resetSettings();
        }
    }

    public static final class Analytics {
        private final CleverTapAPI api;

        Analytics(CleverTapAPI api) {
            this.api = api;
        }

        public void M0(JSONObject event) {
            api.getCoreState().getAnalyticsManager().sendFetchEvent(event);
        }
    }

    public static final class Meta {
        private final CleverTapAPI api;

        Meta(CleverTapAPI api) {
            this.api = api;
        }

        public boolean getL() {
            return api.getCoreState().getCoreMetaData().isProductConfigRequested();
        }

        public void setL(boolean requested) {
            api.getCoreState().getCoreMetaData().setProductConfigRequested(requested);
        }
    }
}
