/*
 * An empty zzaw subclass. LocationUpdatesManager casts its pendingIntentMap values to this type.
 */
package app.location;

import com.google.android.gms.location.zzaw;

public final class ReservedStub extends zzaw {
}
