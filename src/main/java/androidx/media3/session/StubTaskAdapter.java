/*
 * Binds a MediaSessionStub and an int command so one object can act as both a ControllerPlayerTask
 * and a MediaItemPlayerTask. Each run overload forwards the stored pair, plus its own arguments
 * unchanged, to a static MediaSessionStub method.
 */
package androidx.media3.session;

import java.util.List;

public final class StubTaskAdapter
    implements MediaSessionStub.ControllerPlayerTask, MediaSessionStub.MediaItemPlayerTask {

  public final MediaSessionStub stub;
  public final int sessionCommand;

  public StubTaskAdapter(MediaSessionStub stub, int sessionCommand) {
    this.stub = stub;
    this.sessionCommand = sessionCommand;
  }

  @Override
  public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controller) {
    MediaSessionStub.s2(stub, sessionCommand, playerWrapper, controller);
  }

  @Override
  public final void run(
      PlayerWrapper playerWrapper,
      MediaSession.ControllerInfo controller,
      List mediaItems) {
    MediaSessionStub.D2(
        stub, sessionCommand, playerWrapper, controller, mediaItems);
  }
}
