/*
 * Stand-in for an R8-merged holder class. Its member h stands for the private helper of
 * kotlin.time that packs a whole number of milliseconds into the raw Long behind a Duration: the
 * value shifted left by one bit, with the low bit set to mark the millisecond unit. g is the
 * app-update wrapper's always-on flow breaker, which the immediate update uses: the user is always
 * asked, and a decline is not recorded.
 */
package bg;

public final class a_2 {
    public static final com.motorro.appupdatewrapper.AppUpdateLifecycleStateMachine.FlowBreaker g =
            new com.motorro.appupdatewrapper.AppUpdateLifecycleStateMachine.FlowBreaker() {
                @Override
                public boolean isUpdateAllowed(com.google.android.play.core.appupdate.AppUpdateInfo info) {
                    return true;
                }

                @Override
                public void updateCancelled() {
                }
            };

    public static long h(long normalMillis) {
        return (normalMillis << 1) + 1;
    }
}
