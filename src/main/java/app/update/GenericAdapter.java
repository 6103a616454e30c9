/*
 * Adapts one delegate object to several callback interfaces, with kind recording what the delegate
 * holds: 0 a Context, 3 a LogHelper, 6 a char array of a number, 7 a Location. Each method casts
 * the delegate to the type it needs, so calling it on an adapter built for another kind fails with
 * ClassCastException. The char-array mode backs a divide-and-conquer BigDecimal parser for long
 * inputs.
 */
package app.update;

import android.app.PendingIntent;
import android.content.Context;
import android.content.res.AssetManager;
import android.location.Location;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import adapters.TaskCallbackAdapter;

import analytics.AnalyticsCore;
import analytics.ErrorListener;
import analytics.EventListener;
import analytics.SessionListener;

import api.RemoteCall;
import api.ResultCallback;

import apis.ApiCall;

import app.config.flags.TestSettingFlag;
import app.core.NotificationHelper;
import app.deeplink2.ShareUrlApi;
import app.features.FeatureRegistry;
import app.location.LocationClient;
import app.location.LocationManagerService;
import app.location.LocationUpdatesManager;
import app.ui.base.ScreenInfo;

import com.google.android.gms.tasks.TaskCompletionSource;

import clients.ApiClient;

import featureflags.providers.CleverTapFeatureFlagProvider;
import featureflags.providers.CleverTapProductConfigProvider;
import featureflags.providers.DefaultFeatureFlagProvider;
import featureflags.providers.FeatureFlagProvider;
import featureflags.providers.FirebaseFeatureFlagProvider;
import featureflags.providers.InMemoryFeatureFlagProvider;
import featureflags.providers.RuntimeFeatureFlagProvider;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicMarkableReference;

import logging.LogHelper;

import timber.log.Timber;

import migration.MigrationHolder;

import resources.MetadataSource;

import service.CacheStore;

import userdata.StringUtils;
import userdata.UserIdStore;
import userdata.UserIdTask;

public final class GenericAdapter implements RemoteCall, SessionListener, EventListener, MetadataSource {
   public final int kind;
   public final Object delegate;

   /**
    * Kind 1 keeps a new CacheStore as its delegate and sets up the feature-flag providers.
    */
   public GenericAdapter(Context appContext, String mixPanelKey, boolean isDebugBuild) {
      this.kind = 1;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mixPanelKey, "mixPanelKey");
      this.delegate = new CacheStore();
      if (Timber.treeCount() > 0) {
         Timber.log(3, (Throwable) null, androidx.appcompat.graphics.drawable.a_2.c("isDebugBuild ", isDebugBuild));
      }

      // Debug builds register the runtime and in-memory providers, and add the others only when
      // the runtime provider's test flags are on. Release builds register a fixed four. The list
      // is static and shared, so a second construction appends the providers again.
      CopyOnWriteArrayList<FeatureFlagProvider> providers = FeatureRegistry.featureProviders;
      if (isDebugBuild) {
         RuntimeFeatureFlagProvider runtimeProvider = new RuntimeFeatureFlagProvider(appContext);
         providers.add(runtimeProvider);
         providers.add(InMemoryFeatureFlagProvider.INSTANCE);
         if (runtimeProvider.getFeatureValue(TestSettingFlag.DebugFirebaseTestSetting.INSTANCE).booleanValue()) {
            providers.add(new FirebaseFeatureFlagProvider(true));
         }

         if (runtimeProvider.getFeatureValue(TestSettingFlag.DebugCleverTapTestSetting.INSTANCE).booleanValue()) {
            providers.add(new CleverTapFeatureFlagProvider(appContext));
            providers.add(new CleverTapProductConfigProvider(appContext, true));
         }
      } else {
         DefaultFeatureFlagProvider defaultProvider = new DefaultFeatureFlagProvider();
         providers.add(defaultProvider);
         providers.add(new FirebaseFeatureFlagProvider(false));
         providers.add(new CleverTapFeatureFlagProvider(appContext));
         providers.add(new CleverTapProductConfigProvider(appContext, false));
      }

      // This separate instance goes to NotificationHelper and is fetched at once. It is not the
      // instance added to the list above.
      FirebaseFeatureFlagProvider firebaseProvider;
      if (isDebugBuild) {
         firebaseProvider = new FirebaseFeatureFlagProvider(true);
      } else {
         firebaseProvider = new FirebaseFeatureFlagProvider(false);
      }

      NotificationHelper.provider = firebaseProvider;
      firebaseProvider.fetch();
   }

   /**
    * The caller picks the kind here, for example 0 for a Context in AppUpdateManagerFactory or 6
    * for the digits parseBigDecimal hands over.
    */
   public GenericAdapter(Object delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   public GenericAdapter(ShareUrlApi deepLinkResolveApi) {
      this.kind = 4;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deepLinkResolveApi, "deepLinkResolveApi");
      this.delegate = deepLinkResolveApi;
   }

   public GenericAdapter(ScreenInfo screenInfo) {
      this.kind = 2;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenInfo, "screenInfo");
      this.delegate = screenInfo;
   }

   public GenericAdapter() {
      this.kind = 3;
      this.delegate = LogHelper.getInstance();
   }

   public GenericAdapter(MigrationHolder migrationHolder) {
      this.kind = 5;
      this.delegate = migrationHolder;
   }

   /**
    * Inputs under 500 chars go straight to BigDecimal. Longer ones use parseDecimal with chunks of
    * at most length / 10 digits, so 2000 chars gives chunks of up to 200. A NumberFormatException
    * is rethrown with the full input and its message, or a default reason if the message is null.
    */
   public static BigDecimal parseBigDecimal(char[] chars) {
      int length = chars.length;

      try {
         if (length < 500) {
            return new BigDecimal(chars);
         }

         return new GenericAdapter(chars, 6).parseDecimal(length / 10);
      } catch (NumberFormatException e) {
         String message = e.getMessage();
         String reason = message == null ? "Not a valid number representation" : message;
         throw new NumberFormatException(android.support.v4.media.g_2.c("Value \"").append(new String(chars))
               .append("\" can not be represented as `java.math.BigDecimal`, reason: ").append(reason).toString());
      }
   }

   // Splits digit runs longer than splitLength in two halves and parses them recursively
   public final BigDecimal parseChunk(int offset, int count, int shift, int splitLength) {
      // shift is the power of ten applied to the run, so the left half also gets the right half's
      // length. Example: 12345 with shift 0 and splitLength 2 gives 12 shifted by 3, 3 by 2 and 45
      // by 0, which sum to 12345. An empty run yields zero.
      if (count > splitLength) {
         int half = count / 2;
         return this.parseChunk(offset, half, shift + count - half, splitLength)
               .add(this.parseChunk(offset + half, count - half, shift, splitLength));
      }

      return count == 0 ? BigDecimal.ZERO : new BigDecimal((char[])this.delegate, offset, count).movePointRight(shift);
   }

   @Override
   public final void logErrorEvent(String appId, Bundle params) {
      // Only an empty or null appId is accepted. The event is logged as "_err" with origin "auto"
      // and the current time.
      if (!TextUtils.isEmpty(appId)) {
         throw new IllegalStateException("Unexpected call on client side");
      }

      AnalyticsCore core = (AnalyticsCore)this.delegate;
      core.logEvent("auto", "_err", params, true, true, System.currentTimeMillis());
   }

   public final void setUserId(String userId) {
      // A null id is ignored. The delegate must be the LogHelper that the no-argument constructor
      // stores.
      if (userId != null) {
         LogHelper logHelper = (LogHelper)this.delegate;
         UserIdStore store = logHelper.core.controller.userIdStore;
         String sanitizedId = StringUtils.sanitize(1024, userId);
         AtomicMarkableReference<String> reference = store.userId;
         changed: {
            // The comparison and the set happen under the reference's lock. An unchanged id skips
            // both the update and the worker task but is still logged.
            synchronized(reference) {
               String current = store.userId.getReference();
               if (sanitizedId == null ? current == null : sanitizedId.equals(current)) {
                  break changed;
               }

               store.userId.set(sanitizedId, true);
            }

            // The task is submitted after the lock is released, and only when the stored id
            // changed.
            store.worker.submit(new UserIdTask(store, 0));
         }

         // The log line carries the id as it was passed in, not the sanitized copy.
         logHelper.log("User ID : " + userId);
      }
   }

   /**
    * Scans once for sign, point and exponent, counting fraction digits as scale, then sums the
    * digit runs with parseChunk. Example: "-12.5e3" gives start 1, point 3, scale 1 and exponent
    * 3. Scale becomes 1 - 3 = -2, and 12000 plus 500 gives 12500, set to scale -2 and negated to
    * -1.25E+4.
    */
   public final BigDecimal parseDecimal(int splitLength) {
      char[] chars = (char[])this.delegate;
      int length = chars.length;
      int exponentIndex = -1;
      int scale = 0;
      int pointIndex = -1;
      boolean signSeen = false;
      boolean exponentSignSeen = false;
      int start = 0;
      boolean negative = false;

      for(int i = 0; i < length; ++i) {
         char current = chars[i];
         // Any other character counts as a digit here. Invalid ones are rejected later by the
         // BigDecimal constructor or Integer.parseInt with NumberFormatException.
         if (current != '+') {
            if (current == 'E' || current == 'e') {
               if (exponentIndex >= 0) {
                  throw new NumberFormatException("Multiple exponent markers");
               }

               exponentIndex = i;
               continue;
            }

            if (current != '-') {
               if (current != '.') {
                  // Only digits after the point and before any exponent marker add to scale.
                  if (pointIndex >= 0 && exponentIndex == -1) {
                     ++scale;
                  }

                  continue;
               }

               if (pointIndex >= 0) {
                  throw new NumberFormatException("Multiple decimal points");
               }

               pointIndex = i;
               continue;
            }

            // A leading sign moves start past itself, so parseChunk never sees it. A sign after
            // the exponent marker stays in place for Integer.parseInt.
            if (exponentIndex < 0) {
               if (signSeen) {
                  throw new NumberFormatException("Multiple signs in number");
               }

               start = i + 1;
               signSeen = true;
               negative = true;
               continue;
            }

            if (exponentSignSeen) {
               throw new NumberFormatException("Multiple signs in exponent");
            }
         } else {
            if (exponentIndex < 0) {
               if (signSeen) {
                  throw new NumberFormatException("Multiple signs in number");
               }

               start = i + 1;
               signSeen = true;
               continue;
            }

            if (exponentSignSeen) {
               throw new NumberFormatException("Multiple signs in exponent");
            }
         }

         // This is reached only for a sign after the exponent marker. The first is allowed, and a
         // second throws.
         exponentSignSeen = true;
      }

      int exponent;
      if (exponentIndex >= 0) {
         exponent = Integer.parseInt(new String(chars, exponentIndex + 1, length - exponentIndex - 1));
         long exponentValue = exponent;
         // The result is computed in long so it can be range-checked. For example, scale 5 with
         // exponent -2147483648 gives 2147483653, which throws.
         long adjustedScale = scale - exponentValue;
         if (adjustedScale > 2147483647L || adjustedScale < -2147483648L) {
            throw new NumberFormatException("Scale out of range: " + adjustedScale + " while adjusting scale " + scale
                  + " to exponent " + exponentValue);
         }

         scale = (int)adjustedScale;
         // Cutting length at the marker keeps the exponent text out of the digit runs below.
         length = exponentIndex;
      } else {
         exponent = 0;
      }

      BigDecimal result;
      if (pointIndex >= 0) {
         BigDecimal integerPart = this.parseChunk(start, pointIndex - start, exponent, splitLength);
         int fractionLength = length - pointIndex - 1;
         // The fraction run is shifted by exponent minus its length. With "5" and exponent 3, that
         // gives 5 shifted by 2, which is 500.
         result = integerPart.add(this.parseChunk(pointIndex + 1, fractionLength, exponent - fractionLength, splitLength));
      } else {
         result = this.parseChunk(start, length - start, exponent, splitLength);
      }

      // setScale is called without rounding. With scale 0, the sum is returned as parseChunk built
      // it.
      if (scale != 0) {
         result = result.setScale(scale);
      }

      return negative ? result.negate() : result;
   }

   @Override
   public final InputStream openAsset(String path) {
      // The first character is dropped before lookup, so "/a.txt" opens "a.txt". An empty path
      // throws StringIndexOutOfBoundsException, and an IOException returns null.
      String assetPath = path.substring(1);

      try {
         AssetManager assetManager = (AssetManager)this.delegate;
         return assetManager.open(assetPath);
      } catch (IOException e) {
         return null;
      }
   }

   @Override
   public final void handleRequest(ApiCall.Client client, Object source) throws RemoteException {
      // Kind 7 sets the held Location as the mock location, then completes the source with null.
      // Every other kind treats the delegate as a PendingIntent and flushes its location updates,
      // with the outcome sent through the TaskCallbackAdapter.
      switch (this.kind) {
         case 7:
            Location location = (Location)this.delegate;
            LocationClient locationClient = (LocationClient)client;
            TaskCompletionSource resultSource = (TaskCompletionSource)source;
            LocationUpdatesManager updates = locationClient.locationUpdates;
            updates.serviceAccessor.client.connect();
            updates.serviceAccessor.getService().setMockLocation(location);
            resultSource.setResult(null);
            break;
         default:
            PendingIntent pendingIntent = (PendingIntent)this.delegate;
            ApiClient apiClient = (LocationClient)client;
            TaskCompletionSource taskSource = (TaskCompletionSource)source;
            TaskCallbackAdapter callbackAdapter = new TaskCallbackAdapter(1, taskSource);
            apiClient.connect();
            com.google.android.gms.common.internal.Preconditions.checkNotNull(pendingIntent, "PendingIntent must be specified.");
            ResultCallback resultCallback = new ResultCallback(callbackAdapter);
            LocationManagerService locationService = (LocationManagerService)apiClient.getService();
            locationService.flushLocationUpdatesIntent(pendingIntent, resultCallback);
      }

   }

   @Override
   public final void logNetworkResponse(String key, int status, Throwable throwable, byte[] data, Map extras) {
      ((ErrorListener)this.delegate).handleResponse(key, status, throwable, data, extras);
   }
}
