/*
 * Collects unrelated static helpers: JavaScript-style filter and reduce over JsArray values,
 * coroutine resume and thread-context helpers, serialization error paths, argument checks,
 * preinstall attribution loading from JSON, system properties and UTM referral data, step
 * arithmetic, byte escaping and tagged logging. The static methods share no state; each works only
 * on its arguments and the singletons it looks up. Instances implement four callback interfaces
 * with fixed answers: a component factory that delegates to the analytics connector registrar, an
 * app-info provider, and a cookie callback that stores nothing.
 */
package app.analytics2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import provider.ValueProvider;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.DispatchedTask;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.CoroutineContextKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlin.Unit;

import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import org.json.JSONException;
import org.json.JSONObject;

import jsengine.AppServices;
import jsengine.ArgChecker;
import jsengine.ByteString;
import jsengine.FunctionCaller;
import jsengine.JsArray;
import jsengine.JsError;
import jsengine.JsFunction;
import jsengine.JsNumber;
import jsengine.JsScope;
import jsengine.JsValue;
import jsengine.ListFunctions;
import jsengine.MapFunctions;

import app.flow.ContinuationWrapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import flags.CountProvider;
import flags.Defaults;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeIntrinsics;

import network.NetworkCallback;
import network.Url;

import branch.BranchConfig;
import branch.PreinstallLoader;
import branch.PreinstallStore;

import kotlin.ResultKt;

import kotlin.reflect.KClass;
import kotlinx.serialization.internal.AbstractPolymorphicSerializer;
import kotlinx.serialization.internal.AbstractPolymorphicSerializerKt;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializationStrategy;

import kotlin.collections.EmptyList;
import kotlin.ExceptionsKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class SdkUtils
        implements ComponentFactory, ValueProvider, CountProvider, NetworkCallback {

    /**
     * INSTANCE and defaultInstance are two separate objects. The class has no instance fields, so
     * they behave identically.
     */
    public static final SdkUtils INSTANCE = new SdkUtils();
    public static final ListFunctions numberFactory = new ListFunctions();
    public static final MapFunctions objectFactory = new MapFunctions();
    public static final SdkUtils defaultInstance = new SdkUtils();

    /**
     * The context is ignored; this builds the same stateless object as the no-argument
     * constructor.
     */
    public SdkUtils(Context context) {
    }

    public SdkUtils() {
    }

    public static JsArray filter(
            JsArray arg,
            JsScope scope,
            FunctionCaller jsCallbackFunction,
            Boolean invertFlag,
            Boolean conditionalFlag) {
        JsArray newArray = new JsArray();
        // Walks the indices the array reports and calls the callback only where an element is
        // present. The callback receives the element, the index and the array itself, as
        // JavaScript callbacks do.
        Iterator it = arg.indexIterator();
        while (it.hasNext()) {
            int counter = ((Integer) it.next()).intValue();
            if (arg.has(counter)) {
                JsValue result =
                        jsCallbackFunction.call(
                                scope,
                                Arrays.asList(
                                        new JsValue[] {
                                            arg.get(counter), new JsNumber((double) counter), arg
                                        }));
                // Stops the walk and returns what was collected so far as soon as the callback's
                // truth value equals invertFlag.
                if (result.toBoolean().equals(invertFlag)) {
                    return newArray;
                }
                // When conditionalFlag is set, only results whose truth value matches it are kept;
                // a null flag keeps every result. Kept results are stored at their original index,
                // so skipped slots leave holes.
                if (conditionalFlag != null && !result.toBoolean().equals(conditionalFlag)) {
                    continue;
                }
                newArray.set(counter, result);
            }
        }
        return newArray;
    }

    public static JsValue reduce(
            JsArray arg, JsScope scope, ArrayList arguments, boolean forward) {
        String TAG = "reduce";
        // Accepts one or two arguments: the callback and an optional initial value.
        ArgChecker.requireAtLeast(1, TAG, arguments);
        ArgChecker.requireAtMost(2, TAG, arguments);
        // The first argument is evaluated in the scope and must yield a function; otherwise the
        // IllegalArgumentException at the end is thrown.
        JsValue args = scope.evaluate((JsValue) arguments.get(0));
        if (args instanceof JsFunction) {
            JsValue accumulator;
            if (arguments.size() == 2) {
                JsValue initialValue = scope.evaluate((JsValue) arguments.get(1));
                if ((initialValue instanceof JsError)) {
                    throw new IllegalArgumentException("Failed to parse initial value");
                }
                accumulator = initialValue;
            } else if (arg.length() != 0) {
                // null marks that no initial value was given, so the first visited element seeds
                // the accumulator below.
                accumulator = null;
            } else {
                // As in JavaScript reduce, an empty array with no initial value has nothing to
                // return.
                throw new IllegalStateException(
                        "Empty array with no initial value error");
            }
            JsFunction jsCallbackFunction = (JsFunction) args;
            int arrayLength = arg.length();
            // Bounds for both directions: forward runs from 0 to length-1, backward runs from
            // length-1 to 0, and step carries the direction.
            int i = forward ? 0 : arrayLength - 1;
            int end = forward ? arrayLength - 1 : 0;
            int step = forward ? 1 : -1;
            // without an initial value the first visited element seeds the accumulator
            if (accumulator == null) {
                accumulator = arg.get(i);
                i += step;
            }
            // (end - i) * step >= 0 holds while i has not passed end in either direction. Example,
            // length 3 with no initial value: forward, element 0 seeds and then i = 1 and 2 are
            // visited; backward, element 2 seeds and then i = 1 and 0. An empty array with an
            // initial value runs no iterations and returns that value unchanged.
            for (; (end - i) * step >= 0; i += step) {
                // Indices without an element are skipped, and the accumulator carries over.
                if (arg.has(i)) {
                    JsValue result =
                            jsCallbackFunction.call(
                                    scope,
                                    Arrays.asList(
                                            new JsValue[] {
                                                accumulator,
                                                arg.get(i),
                                                new JsNumber((double) i),
                                                arg
                                            }));
                    // A JsError from the callback aborts the whole reduce instead of becoming the
                    // accumulator.
                    if ((result instanceof JsError)) {
                        throw new IllegalStateException("Reduce operation failed");
                    }
                    accumulator = result;
                }
            }
            return accumulator;
        }
        throw new IllegalArgumentException("Callback should be a method");
    }

    public static final UndeliveredElementException handleUndeliveredElement(
            Function1 onUndeliveredElement,
            Object element,
            UndeliveredElementException undeliveredElementException) {
        UndeliveredElementException exception = undeliveredElementException;
        // Runs the handler for an element that will not be delivered. Only a throw from the
        // handler changes the result.
        try {
            onUndeliveredElement.invoke(element);
        } catch (Throwable e) {
            Throwable cause = e;
            // If there is an earlier exception whose cause is not this throwable, the new one is
            // attached to it through ExceptionsKt.addSuppressed and the earlier exception is kept.
            // Otherwise a new exception wrapping the throwable is returned.
            if (!(exception == null) && exception.getCause() != cause) {

                ExceptionsKt.addSuppressed(exception, e);
            } else {
                return new UndeliveredElementException(
                        "Exception in undelivered element handler for " + element,
                        cause);
            }
        }
        // Reached when the handler succeeds or after attaching to an existing exception. It
        // returns the argument unchanged, which may be null.
        return exception;
    }

    public static final void cancelIfActive(Job cancellable) {
        // Null-safe: a null or inactive job is left alone. cancel is passed a null cause.
        if ((cancellable != null ? cancellable.isActive() : false)) {
            cancellable.cancel(null);
        }
    }

    /**
     * Rejects null map entries and names the non-null half in the message. A null key is reported
     * first, even if the value is also null.
     */
    public static void checkNotNullEntry(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException(
                    "null key in entry: null=" + String.valueOf(value));
        } else if (value == null) {
            throw new NullPointerException(
                    "null value in entry: " + String.valueOf(key) + "=null");
        }
    }

    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(
                    name + " cannot be negative but was: " + value);
        }
    }

    public static float dpToPx(float dp, Context context) {
        // Scales by densityDpi relative to Android's 160 dpi baseline. Example: densityDpi 480
        // gives a factor of 3, so 8 dp becomes 24 px.
        return (((float) context.getResources().getDisplayMetrics().densityDpi) / 160.0f) * dp;
    }

    public static final SerializationStrategy findPolymorphicEncoderSerializer(
            AbstractPolymorphicSerializer $this$findPolymorphicSerializer, Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter($this$findPolymorphicSerializer, "$this$findPolymorphicSerializer");
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // First looks up a serializer in the encoder's serializers module using the value and the
        // scope's base class. A non-null result is returned directly.
        SerializationStrategy result =
                encoder.getSerializersModule()
                        .getPolymorphic($this$findPolymorphicSerializer.getBaseClass(), value);
        if (result != null) {
            return result;
        }
        // With no match, it builds the error from the value's class, using the class reference's
        // string form when the name is null.
        ClassReference kotlinClass = (ClassReference) Reflection.getOrCreateKotlinClass(value.getClass());
        KClass baseClass = $this$findPolymorphicSerializer.getBaseClass();
        Intrinsics.checkNotNullParameter(baseClass, "baseClass");
        String name = kotlinClass.getSimpleName();
        AbstractPolymorphicSerializerKt.throwSubtypeNotRegistered(
                name != null ? name : String.valueOf(kotlinClass), baseClass);
        // The helper is expected to throw; throw null only satisfies the compiler's return
        // requirement, and would raise a NullPointerException if it were reached.
        throw null;
    }

    public static void applyPreinstallJson(
            JSONObject branchAppConfig, BranchConfig config, Context context) {
        // Only the apps key is processed, and only when its value is a JSON object; every other
        // top-level key is ignored.
        Iterator<String> it = branchAppConfig.keys();
        while (it.hasNext()) {
            String key = it.next();
            try {
                if (key.equals("apps") && (branchAppConfig.get(key) instanceof JSONObject)) {
                    JSONObject appsBlock = branchAppConfig.getJSONObject(key);
                    String packageNameKey = "";
                    String packageName = "";
                    if (context != null) {
                        try {
                            // This app's own package name selects its block inside apps. If the
                            // lookup fails, the name stays empty.
                            packageName =
                                    context.getPackageManager()
                                            .getPackageInfo(context.getPackageName(), 0)
                                            .packageName;
                        } catch (Exception e) {
                            PreinstallStore.log("Error obtaining PackageName", e);
                        }
                    }
                    // JSONObject.get throws JSONException when the key is absent. A config without
                    // this package's entry therefore lands in the outer catch and leaves the store
                    // untouched.
                    if (appsBlock.get(packageName) != null) {
                        JSONObject packageNameBlock = branchAppConfig.getJSONObject(key);
                        if (context != null) {
                            try {
                                packageNameKey =
                                        context.getPackageManager()
                                                .getPackageInfo(context.getPackageName(), 0)
                                                .packageName;
                            } catch (Exception e) {
                                PreinstallStore.log("Error obtaining PackageName", e);
                            }
                        }
                        JSONObject packageBlock = packageNameBlock.getJSONObject(packageNameKey);
                        Iterator<String> packageIterator = packageBlock.keys();
                        while (packageIterator.hasNext()) {
                            String property = packageIterator.next();
                            String stringValue;
                            // Campaign and partner go into the preinstall object only when the
                            // store holds no non-empty value for them yet. Otherwise they fall
                            // through to the generic branch below.
                            if (property.equals("preinstall_campaign")
                                    && TextUtils.isEmpty(
                                            PreinstallStore.getInstance(context)
                                                    .getString("preinstall_campaign"))) {
                                stringValue = packageBlock.get(property).toString();
                                PreinstallStore preinstallStore = config.preinstallStore;
                                try {
                                    preinstallStore.preinstall.putOpt(
                                            "preinstall_campaign", stringValue);
                                } catch (JSONException unused) {
                                }
                            } else if (property.equals("preinstall_partner")
                                    && TextUtils.isEmpty(
                                            PreinstallStore.getInstance(context)
                                                    .getString("preinstall_partner"))) {
                                stringValue = packageBlock.get(property).toString();
                                PreinstallStore preinstallStore = config.preinstallStore;
                                try {
                                    preinstallStore.preinstall.putOpt(
                                            "preinstall_partner", stringValue);
                                } catch (JSONException unused) {
                                }
                            } else {
                                // Any other property, or a campaign or partner that is already
                                // stored, is copied as a string into the cache object under its
                                // own name.
                                stringValue = packageBlock.get(property).toString();
                                PreinstallStore preinstallStore = config.preinstallStore;
                                if (preinstallStore.cache.has(property)
                                        && stringValue == null) {
                                    preinstallStore.cache.remove(property);
                                }
                                try {
                                    preinstallStore.cache.put(property, stringValue);
                                } catch (JSONException unused) {
                                }
                            }
                        }
                    }
                }
            } catch (JSONException err) {
                // entries that cannot be read are skipped
            }
        }
    }

    public static void loadPreinstallFromSystemProperty(
            BranchConfig config, Context context) {
        // A null config makes this a no-op.
        if (config != null) {
            String propertyName = "io.branch.preinstall.apps.path";
            String path = null;
            try {
                // android.os.SystemProperties is not a public API, so it is reached by reflection.
                // Any failure leaves path null, and nothing is loaded.
                Class systemProperties = Class.forName("android.os.SystemProperties");
                path = (String) systemProperties
                        .getMethod("get", String.class)
                        .invoke(null, propertyName);
            } catch (Exception e) {
                // property not readable; nothing to load
            }
            if (!TextUtils.isEmpty(path)) {
                // Loading runs on a new plain thread, off the caller's thread. Each call with a
                // non-empty path starts another one.
                new Thread(
                                new PreinstallLoader(path, config, context))
                        .start();
            }
        }
    }

    // Last element reached when stepping from start towards end by step.
    public static final int roundToStep(int start, int end, int step) {
        // Java's % keeps the sign of the dividend, so each remainder is shifted into 0..step-1
        // before use. Example: start 0, end 10, step 3 gives diff 1, so end becomes 9, the last of
        // 0, 3, 6, 9.
        if (step > 0) {
            if (start < end) {
                int endMod = end % step;
                int endRemainder = endMod < 0 ? endMod + step : endMod;
                int startMod = start % step;
                int diff = (endRemainder - (startMod < 0 ? startMod + step : startMod)) % step;
                end -= diff < 0 ? diff + step : diff;
            }
            // An empty or one-element range returns end unchanged.
            return end;
        } else if (step < 0) {
            // The mirror case for negative steps. Example: start 10, end 0, step -3 gives diff 1
            // and returns 1, the last of 10, 7, 4, 1.
            if (start > end) {
                int negStep = -step;
                int startMod = start % negStep;
                int startRemainder = startMod < 0 ? startMod + negStep : startMod;
                int endMod = end % negStep;
                int diff = (startRemainder - (endMod < 0 ? endMod + negStep : endMod)) % negStep;
                return end + (diff < 0 ? diff + negStep : diff);
            }
            return end;
        } else {
            // A zero step would never advance, so it is rejected.
            throw new IllegalArgumentException("Step is zero.");
        }
    }

    public static boolean isMediaUri(Uri uri) {
        // Matches only content URIs whose authority is exactly media; null yields false.
        return uri != null
                && "content".equals(uri.getScheme())
                && "media".equals(uri.getAuthority());
    }

    public static final Object unboxResult(Object state) {
        // Failures travel inside a CompletedExceptionally and are turned back into a failure result here.
        // Any other state is already the plain value.
        if ((state instanceof CompletedExceptionally)) {
            return ResultKt.createFailure(((CompletedExceptionally) state).cause);
        }
        return state;
    }

    public static final void resumeWithResult(
            DispatchedTask task,
            Continuation delegate,
            boolean undispatched) {
        // The task's state is taken once and then turned into either a failure result built from
        // its exception or its successful value.
        Object state = task.takeState$kotlinx_coroutines_core();
        Throwable exception = task.getExceptionalResult$kotlinx_coroutines_core(state);
        Object result;
        if (exception != null) {
            result = ResultKt.createFailure(exception);
        } else {
            result = task.getSuccessfulResult$kotlinx_coroutines_core(state);
        }
        if (undispatched) {
            // Undispatched resumption requires the delegate to be a DispatchedContinuation, and
            // the cast throws otherwise. Its thread context elements are installed on the current
            // thread before the inner continuation runs.
            DispatchedContinuation continuation2 = (DispatchedContinuation) delegate;
            Continuation answer2 = continuation2.continuation;
            Object countOrElement = continuation2.countOrElement;
            CoroutineContext coroutineContext = answer2.getContext();
            Object oldValue = ThreadContextKt.updateThreadContext(coroutineContext, countOrElement);
            // Only when elements were actually installed is a completion handle created from the
            // old value.
            UndispatchedCoroutine undispatchedCompletion = oldValue != ThreadContextKt.NO_THREAD_ELEMENTS
                                            ? CoroutineContextKt.updateUndispatchedCompletion(
                                                    answer2, coroutineContext, oldValue)
                                            : null;
            try {
                continuation2.continuation.resumeWith(result);
                Unit unit = Unit.INSTANCE;
            } finally {
                // Restores the previous context unless a handle exists and is not dirty. Being in
                // finally, this runs even if resumeWith throws.
                if (undispatchedCompletion == null
                        || undispatchedCompletion.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(coroutineContext, oldValue);
                }
            }
        } else {
            // On the dispatched path, the delegate itself decides how the resumption runs.
            delegate.resumeWith(result);
        }
    }

    public static final int roundToInt(float f) {
        // NaN has no integer value. Math.round rounds half up and clamps out-of-range values, so
        // 2.5f gives 3, -2.5f gives -2 and positive infinity gives Integer.MAX_VALUE.
        if (Float.isNaN(f)) {
            throw new IllegalArgumentException(
                    "Cannot round NaN value.");
        }
        return Math.round(f);
    }

    public static void applyUtmPreinstall(Context context, HashMap branchReferral) {
        // Falls back to UTM referral parameters only when the store holds neither a partner nor a
        // campaign, so existing stored values are kept.
        BranchConfig config = BranchConfig.getInstance();
        PreinstallStore preinstallStore = PreinstallStore.getInstance(context);
        String preinstallPartner = preinstallStore.getString("preinstall_partner");
        if (TextUtils.isEmpty(preinstallPartner)) {
            String preinstallCampaign = preinstallStore.getString("preinstall_campaign");
            if (TextUtils.isEmpty(preinstallCampaign)) {
                // utm_campaign maps to preinstall_campaign and utm_medium maps to
                // preinstall_partner; empty or missing parameters are skipped. Values are written
                // to the shared config's store, not the instance read above.
                if (!TextUtils.isEmpty(
                        (CharSequence) branchReferral.get("utm_campaign"))) {
                    String stringVal = (String) branchReferral.get("utm_campaign");
                    PreinstallStore preinstallStore2 = config.preinstallStore;
                    try {
                        preinstallStore2.preinstall.putOpt("preinstall_campaign", stringVal);
                    } catch (JSONException unused) {
                    }
                }
                if (!TextUtils.isEmpty((CharSequence) branchReferral.get("utm_medium"))) {
                    String stringVal2 = (String) branchReferral.get("utm_medium");
                    PreinstallStore preinstallStore3 = config.preinstallStore;
                    try {
                        preinstallStore3.preinstall.putOpt("preinstall_partner", stringVal2);
                    } catch (JSONException unused2) {
                    }
                }
            }
        }
    }

    public static final void throwMissingSerialFields(
            int seen, int goldenMask, SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        ArrayList arrayList = new ArrayList();
        int index = 0;
        // missing has a bit set for every required field that was not seen. Example: seen 0b101
        // with goldenMask 0b111 gives 0b010, so only index 1 is collected. All 32 positions are
        // scanned, and the unsigned shift brings in zeros.
        for (int missing = ~seen & goldenMask; index < 32; missing >>>= 1) {
            if ((missing & 1) != 0) {
                arrayList.add(descriptor.getElementName(index));
            }
            index++;
        }
        // Always throws, listing every missing field at once.
        throw new MissingFieldException(arrayList, descriptor.getSerialName());
    }

    public static final Object withContext(
            CoroutineContext coroutineContext,
            Object receiver,
            Object countOrElement,
            Function2 block,
            Continuation answer) {
        // Installs the context's thread elements before running the block and restores them in
        // finally, so the thread is left as it was found even if the block throws.
        Object oldValue = ThreadContextKt.updateThreadContext(coroutineContext, countOrElement);
        Object coroutineSuspendedOrNull;
        try {
            // The block receives a wrapper that combines the caller's continuation with this
            // context.
            ContinuationWrapper continuation =
                    new ContinuationWrapper<>(answer, coroutineContext);
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
            coroutineSuspendedOrNull =
                    block.invoke(receiver, continuation);
        } finally {
            ThreadContextKt.restoreThreadContext(coroutineContext, oldValue);
        }
        // The block's result, including the COROUTINE_SUSPENDED marker, is returned as is.
        if (coroutineSuspendedOrNull == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Intrinsics.checkNotNullParameter(answer, "frame");
        }
        return coroutineSuspendedOrNull;
    }

    // Escapes the bytes as a C-style literal, using octal for non-printable values.
    public static String escapeString(ByteString bytes) {
        // Capacity starts at the byte count, since escapes only make the output longer.
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte b = bytes.byteAt(i);
            // The three characters that would end or break a literal get a backslash prefix, and
            // the switch covers the named control escapes.
            if (b != 34) {
                if (b != 39) {
                    if (b != 92) {
                        switch (b) {
                            case 7:
                                builder.append("\\a");
                                break;
                            case 8:
                                builder.append("\\b");
                                break;
                            case 9:
                                builder.append("\\t");
                                break;
                            case 10:
                                builder.append("\\n");
                                break;
                            case 11:
                                builder.append("\\v");
                                break;
                            case 12:
                                builder.append("\\f");
                                break;
                            case 13:
                                builder.append("\\r");
                                break;
                            default:
                                // Java bytes are signed, so values above 127 arrive negative and
                                // take this branch. The masks read the low eight bits as three
                                // octal digits, and adding 48 turns each into an ASCII digit. Byte
                                // -1 becomes backslash 377, and byte 0 becomes backslash 000.
                                if (b < 32 || b > 126) {
                                    builder.append('\\');
                                    builder.append((char) (((b >>> 6) & 3) + 48));
                                    builder.append((char) (((b >>> 3) & 7) + 48));
                                    builder.append((char) ((b & 7) + 48));
                                    break;
                                } else {
                                    // Printable ASCII is copied as is.
                                    builder.append((char) b);
                                    break;
                                }
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }
        return builder.toString();
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        // Component creation is delegated to the analytics connector registrar's factory lambda.
        return new AnalyticsConnectorRegistrar().getComponents().get(0).getFactory().create(componentContainer);
    }

    @Override
    public Object getAppInfo() {
        List list = Defaults.values;
        // App info comes from the shared registry on AppServices.
        return AppServices.INSTANCE.getRegistry().toAppInfo();
    }

    @Override
    public List getCookies(Url url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // There is no cookie storage: every URL gets an empty list, and setCookies below drops
        // whatever it is given after the null check.
        return EmptyList.INSTANCE;
    }

    @Override
    public void setCookies(Url url, List list) {
        Intrinsics.checkNotNullParameter(url, "url");
    }

    public static void checkNotNullProvides(Object obj) {
        // Guards the values produced by provider methods that must not return null.
        if (obj == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
    }

    public static boolean isContinuationByte(byte b) {
        return b > -65;
    }

    public static void logDebug(String moduleName, String log) {
        // All log tags share the BF/ prefix plus the module name, so one filter matches every
        // module.
        Log.d("BF/" + moduleName, log);
    }

    public static void logException(Throwable th) {
        // The full stack trace goes into a single error entry under a fixed tag.
        Log.e("BF/Exception", Log.getStackTraceString(th));
    }

    public static void logError(String moduleName, String log) {
        Log.e("BF/" + moduleName, log);
    }

    public static void logWarning(String moduleName, String log) {
        Log.w("BF/" + moduleName, log);
    }
}
