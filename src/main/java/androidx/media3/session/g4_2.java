/*
 * Static no-op handlers for each kind of update that can go to a MediaSession.ControllerCb. Each
 * takes the callback and an int, followed by that update's payload, and returns without reading
 * any argument. Calling one with null, an empty list or any numeric value therefore has no effect
 * and never fails here. Every method still declares RemoteException, so callers must catch or
 * declare it even though no body throws.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.annotation.Nullable;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import java.util.List;

public final class g4_2 {
    /**
     * A and z share one shape, a long after the int, and both discard it.
     */
    public static void A(MediaSession.ControllerCb controllerCb, int i, long value) throws RemoteException {
    }

    public static void B(MediaSession.ControllerCb controllerCb, int i, PendingIntent pendingIntent) throws RemoteException {
    }

    public static void C(MediaSession.ControllerCb controllerCb, int i, Bundle bundle) throws RemoteException {
    }

    public static void D(MediaSession.ControllerCb controllerCb, int i, SessionResult sessionResult) throws RemoteException {
    }

    public static void E(MediaSession.ControllerCb controllerCb, int i, boolean flag) throws RemoteException {
    }

    /**
     * The Timeline and the trailing int are both discarded; nothing in the timeline is inspected.
     */
    public static void F(MediaSession.ControllerCb controllerCb, int i, Timeline timeline, int value) throws RemoteException {
    }

    public static void G(MediaSession.ControllerCb controllerCb, int i, TrackSelectionParameters trackSelectionParameters) throws RemoteException {
    }

    public static void H(MediaSession.ControllerCb controllerCb, int i, Tracks tracks) throws RemoteException {
    }

    public static void I(MediaSession.ControllerCb controllerCb, int i, VideoSize videoSize) throws RemoteException {
    }

    public static void J(MediaSession.ControllerCb controllerCb, int i, float value) throws RemoteException {
    }

    public static void K(MediaSession.ControllerCb controllerCb, int i, SessionCommand sessionCommand, Bundle bundle) throws RemoteException {
    }

    /**
     * L accepts any List, including an empty one or null, with the same result: nothing happens.
     */
    public static void L(MediaSession.ControllerCb controllerCb, int i, List list) throws RemoteException {
    }

    public static void a(MediaSession.ControllerCb controllerCb, int i, AudioAttributes audioAttributes) throws RemoteException {
    }

    public static void b(MediaSession.ControllerCb controllerCb, int i, Player.Commands commands) throws RemoteException {
    }

    public static void c(MediaSession.ControllerCb controllerCb, int i, SessionCommands sessionCommands, Player.Commands commands) throws RemoteException {
    }

    public static void d(MediaSession.ControllerCb controllerCb, int i, String id, int value, @Nullable MediaLibraryService.LibraryParams libraryParams) throws RemoteException {
    }

    public static void e(MediaSession.ControllerCb controllerCb, int i, DeviceInfo deviceInfo) throws RemoteException {
    }

    public static void f(MediaSession.ControllerCb controllerCb, int i, int value, boolean flag) throws RemoteException {
    }

    /**
     * g and w take only the callback and the int, the minimum every handler here shares.
     */
    public static void g(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
    }

    public static void h(MediaSession.ControllerCb controllerCb, int i, boolean flag) throws RemoteException {
    }

    public static void i(MediaSession.ControllerCb controllerCb, int i, boolean flag) throws RemoteException {
    }

    public static void j(MediaSession.ControllerCb controllerCb, int i, LibraryResult libraryResult) throws RemoteException {
    }

    public static void k(MediaSession.ControllerCb controllerCb, int i, @Nullable MediaItem mediaItem, int value) throws RemoteException {
    }

    public static void l(MediaSession.ControllerCb controllerCb, int i, MediaMetadata mediaMetadata) throws RemoteException {
    }

    /**
     * Receives position info and two booleans; none of them is read.
     */
    public static void m(MediaSession.ControllerCb controllerCb, int i, SessionPositionInfo sessionPositionInfo, boolean firstFlag, boolean secondFlag) throws RemoteException {
    }

    public static void n(MediaSession.ControllerCb controllerCb, int i, boolean flag, int value) throws RemoteException {
    }

    public static void o(MediaSession.ControllerCb controllerCb, int i, PlaybackParameters playbackParameters) throws RemoteException {
    }

    public static void p(MediaSession.ControllerCb controllerCb, int i, int value, @Nullable PlaybackException playbackException) throws RemoteException {
    }

    public static void q(MediaSession.ControllerCb controllerCb, int i, int value) throws RemoteException {
    }

    /**
     * oldPlayerWrapper may be null according to its annotation while newPlayerWrapper is not
     * marked; both are ignored.
     */
    public static void r(MediaSession.ControllerCb controllerCb, int i, @Nullable PlayerWrapper oldPlayerWrapper, PlayerWrapper newPlayerWrapper) throws RemoteException {
    }

    public static void s(MediaSession.ControllerCb controllerCb, int i, @Nullable PlaybackException playbackException) throws RemoteException {
    }

    /**
     * Takes the widest argument list, a PlayerInfo, commands, two booleans and an int, and
     * discards all of them.
     */
    public static void t(MediaSession.ControllerCb controllerCb, int i, PlayerInfo playerInfo, Player.Commands commands, boolean firstFlag, boolean secondFlag, int value) throws RemoteException {
    }

    public static void u(MediaSession.ControllerCb controllerCb, int i, MediaMetadata mediaMetadata) throws RemoteException {
    }

    /**
     * Old and new positions arrive in that order with an int; they are never compared.
     */
    public static void v(MediaSession.ControllerCb controllerCb, int i, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int value) throws RemoteException {
    }

    public static void w(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
    }

    public static void x(MediaSession.ControllerCb controllerCb, int i, int value) throws RemoteException {
    }

    public static void y(MediaSession.ControllerCb controllerCb, int i, String id, int value, @Nullable MediaLibraryService.LibraryParams libraryParams) throws RemoteException {
    }

    public static void z(MediaSession.ControllerCb controllerCb, int i, long value) throws RemoteException {
    }
}
